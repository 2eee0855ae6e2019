/*
 * Binds the fragment_mgm_voucher_status layout, whose views differ between layout variants, so
 * some fields are optional. bind requires three views and a landingSection, and takes four others
 * as they come, leaving them null when absent. The landingSection child is not stored as a view;
 * it is handed to BannerCardBinding.bind, and this object exposes the resulting nested binding.
 * The root is kept as a plain View with no cast, so any root type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMgmVoucherStatusBinding implements ViewBinding {
  /**
   * Plain View: bind stores the root without a cast, so getRoot returns whatever view the layout's
   * root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonMgmIWantToEarn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView howItWorksView;

  @Nullable
  public final LinearLayout invitationsContainerView;

  @Nullable
  public final FragmentContainerView invitationsView;

  /**
   * Nested binding built by BannerCardBinding.bind from the view with id landingSection, so that
   * view's children are reached through it.
   */
  @NonNull
  public final BannerCardBinding landingSection;

  @Nullable
  public final TextView seeYourInvitationsView;

  @Nullable
  public final TextView titleMyInvitationsView;

  private FragmentMgmVoucherStatusBinding(@NonNull View rootView,
      @NonNull Button buttonMgmIWantToEarn, @NonNull View dividerView,
      @NonNull TextView howItWorksView, @Nullable LinearLayout invitationsContainerView,
      @Nullable FragmentContainerView invitationsView, @NonNull BannerCardBinding landingSection,
      @Nullable TextView seeYourInvitationsView, @Nullable TextView titleMyInvitationsView) {
    this.rootView = rootView;
    this.buttonMgmIWantToEarn = buttonMgmIWantToEarn;
    this.dividerView = dividerView;
    this.howItWorksView = howItWorksView;
    this.invitationsContainerView = invitationsContainerView;
    this.invitationsView = invitationsView;
    this.landingSection = landingSection;
    this.seeYourInvitationsView = seeYourInvitationsView;
    this.titleMyInvitationsView = titleMyInvitationsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgmVoucherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the three-argument overload is needed for container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmVoucherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mgm_voucher_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgmVoucherStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonMgmIWantToEarn;
      Button buttonMgmIWantToEarn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonMgmIWantToEarn == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.howItWorksView;
      TextView howItWorksView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (howItWorksView == null) {
        break missingId;
      }

      // Present only in some layout variants, so these may be null.
      LinearLayout invitationsContainerView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.invitationsContainerView);

      // These optional lookups do not assign id, so id keeps the last required id tried, and a
      // later failure still reports the right one.
      FragmentContainerView invitationsView =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.invitationsView);

      id = R.id.landingSection;
      View landingSection = ViewBindings.findChildViewById(rootView, id);
      if (landingSection == null) {
        break missingId;
      }
      // Only the landingSection view itself is null-checked here; its children are resolved by
      // BannerCardBinding.bind.
      BannerCardBinding binding_landingSection = BannerCardBinding.bind(landingSection);

      TextView seeYourInvitationsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeYourInvitationsView);

      TextView titleMyInvitationsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleMyInvitationsView);

      // The optional references are passed through as found, possibly null; rootView goes in
      // without a cast.
      return new FragmentMgmVoucherStatusBinding(rootView, buttonMgmIWantToEarn, dividerView,
          howItWorksView, invitationsContainerView, invitationsView, binding_landingSection,
          seeYourInvitationsView, titleMyInvitationsView);
    }
    // id names whichever required lookup failed: buttonMgmIWantToEarn, dividerView, howItWorksView
    // or landingSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
