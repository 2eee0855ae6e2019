/*
 * Inflates the dialog_mgm_congratulations layout and binds two BannerImageView instances, a
 * button, and title and description texts onto a ConstraintLayout root. It offers only the
 * three-argument inflate plus bind. Each bound view is resolved once and held in a final field for
 * the lifetime of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.BannerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MgmCongratulationsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerImageView backgroundImageView;

  @NonNull
  public final Button buttonViewOffers;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BannerImageView topIconView;

  private MgmCongratulationsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerImageView backgroundImageView, @NonNull Button buttonViewOffers,
      @NonNull TextView descriptionView, @NonNull TextView titleView,
      @NonNull BannerImageView topIconView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonViewOffers = buttonViewOffers;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.topIconView = topIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmCongratulationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies LayoutParams, and attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_mgm_congratulations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmCongratulationsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The id name differs from the field name here, so search the layout for backgroundView, not
      // backgroundImageView. The view with that id must be a BannerImageView or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.backgroundView;
      BannerImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The field buttonViewOffers comes from the id buttonViewOffersView, and that view must be a
      // Button.
      id = R.id.buttonViewOffersView;
      Button buttonViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewOffers == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topIconView;
      BannerImageView topIconView = ViewBindings.findChildViewById(rootView, id);
      if (topIconView == null) {
        break missingId;
      }

      // Both BannerImageView arguments share a type, so backgroundImageView must stay before
      // topIconView to match the constructor. Swapping them would compile and silently bind the
      // wrong views.
      return new MgmCongratulationsDialogBinding((ConstraintLayout) rootView, backgroundImageView,
          buttonViewOffers, descriptionView, titleView, topIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
