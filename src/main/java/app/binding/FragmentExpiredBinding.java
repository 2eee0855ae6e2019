/*
 * Gives typed access to the views of the fragment_expired layout, whose root is a ScrollView
 * rather than a ConstraintLayout. inflate builds the tree and calls bind. bind looks up eight
 * children by id in declaration order and stops at the first missing one with a
 * NullPointerException naming it. Field names do not all match their ids: expiredDescriptionText
 * is found by expired_description and expiredTitleText by expired_title, so renaming an id in the
 * layout changes the R.id reference here, not the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExpiredBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind requires the layout root to be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView expiredDescriptionText;

  @NonNull
  public final ImageView expiredImage;

  @NonNull
  public final MaterialCardView expiredInfoCard;

  /**
   * Looked up by id like the other children, unlike the contentLayout fields of the dialog
   * bindings, which reuse the root.
   */
  @NonNull
  public final ConstraintLayout expiredInfoCardCl;

  @NonNull
  public final ImageView expiredInfoCardIv;

  @NonNull
  public final Button expiredNavigateToBannerButton;

  @NonNull
  public final Button expiredNavigateToBrandButton;

  @NonNull
  public final TextView expiredTitleText;

  private FragmentExpiredBinding(@NonNull ScrollView rootView,
      @NonNull TextView expiredDescriptionText, @NonNull ImageView expiredImage,
      @NonNull MaterialCardView expiredInfoCard, @NonNull ConstraintLayout expiredInfoCardCl,
      @NonNull ImageView expiredInfoCardIv, @NonNull Button expiredNavigateToBannerButton,
      @NonNull Button expiredNavigateToBrandButton, @NonNull TextView expiredTitleText) {
    this.rootView = rootView;
    this.expiredDescriptionText = expiredDescriptionText;
    this.expiredImage = expiredImage;
    this.expiredInfoCard = expiredInfoCard;
    this.expiredInfoCardCl = expiredInfoCardCl;
    this.expiredInfoCardIv = expiredInfoCardIv;
    this.expiredNavigateToBannerButton = expiredNavigateToBannerButton;
    this.expiredNavigateToBrandButton = expiredNavigateToBrandButton;
    this.expiredTitleText = expiredTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not derived from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call and goes to the throw below with id holding the failed
    // lookup. For example, id is R.id.expired_info_card when that card is absent.
    missingId: {
      id = R.id.expired_description;
      TextView expiredDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredDescriptionText == null) {
        break missingId;
      }

      id = R.id.expired_image;
      ImageView expiredImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expiredImage == null) {
        break missingId;
      }

      id = R.id.expired_info_card;
      // When the id exists on a view of another type, the cast to MaterialCardView throws
      // ClassCastException rather than the missing-view exception.
      MaterialCardView expiredInfoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (expiredInfoCard == null) {
        break missingId;
      }

      id = R.id.expired_info_card_cl;
      ConstraintLayout expiredInfoCardCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expiredInfoCardCl == null) {
        break missingId;
      }

      id = R.id.expired_info_card_iv;
      ImageView expiredInfoCardIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expiredInfoCardIv == null) {
        break missingId;
      }

      id = R.id.expired_navigate_to_banner_button;
      Button expiredNavigateToBannerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (expiredNavigateToBannerButton == null) {
        break missingId;
      }

      id = R.id.expired_navigate_to_brand_button;
      Button expiredNavigateToBrandButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (expiredNavigateToBrandButton == null) {
        break missingId;
      }

      id = R.id.expired_title;
      TextView expiredTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredTitleText == null) {
        break missingId;
      }

      // The ScrollView cast is deferred to here, after every lookup has found its view.
      return new FragmentExpiredBinding((ScrollView) rootView, expiredDescriptionText, expiredImage,
          expiredInfoCard, expiredInfoCardCl, expiredInfoCardIv, expiredNavigateToBannerButton,
          expiredNavigateToBrandButton, expiredTitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
