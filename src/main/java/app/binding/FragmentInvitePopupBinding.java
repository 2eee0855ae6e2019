/*
 * Binds the fragment_invite_popup layout: a ConstraintLayout holding two BannerImageView images, a
 * title and body text, an invite button, a cancel button and an ImageButton. The single inflate
 * overload always takes a parent argument and an attach flag, inflates without attaching and
 * passes the root to bind. bind checks seven ids in declaration order and throws a
 * NullPointerException naming the first one it does not find, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.BannerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvitePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BannerImageView is a project class; the binding only stores the reference and adds no
   * behaviour to it.
   */
  @NonNull
  public final BannerImageView backgroundView;

  @NonNull
  public final Button cancelView;

  @NonNull
  public final ImageButton closeView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView inviteTextView;

  @NonNull
  public final TextView inviteTitleView;

  @NonNull
  public final BannerImageView topIconView;

  private FragmentInvitePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerImageView backgroundView, @NonNull Button cancelView,
      @NonNull ImageButton closeView, @NonNull Button inviteButton,
      @NonNull TextView inviteTextView, @NonNull TextView inviteTitleView,
      @NonNull BannerImageView topIconView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
    this.closeView = closeView;
    this.inviteButton = inviteButton;
    this.inviteTextView = inviteTextView;
    this.inviteTitleView = inviteTitleView;
    this.topIconView = topIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a true value is honoured through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitePopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the error path, with id holding
    // the id that failed.
    missingId: {
      id = R.id.backgroundView;
      // findChildViewById searches below the root and never returns the root itself, so these ids
      // must belong to descendants.
      BannerImageView backgroundView = (BannerImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      Button cancelView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageButton closeView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button inviteButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteTextView;
      TextView inviteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteTextView == null) {
        break missingId;
      }

      id = R.id.inviteTitleView;
      TextView inviteTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleView == null) {
        break missingId;
      }

      id = R.id.topIconView;
      BannerImageView topIconView = (BannerImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIconView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seven lookups pass, so a wrong root
      // type throws ClassCastException here.
      return new FragmentInvitePopupBinding((ConstraintLayout) rootView, backgroundView, cancelView,
          closeView, inviteButton, inviteTextView, inviteTitleView, topIconView);
    }
    // The resource name makes the message identify the missing id by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
