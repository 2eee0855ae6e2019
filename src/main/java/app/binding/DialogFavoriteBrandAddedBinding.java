/*
 * Binds a success dialog layout: a Lottie animation view and a message text under a
 * ConstraintLayout that doubles as the container field. bind casts the root, then looks up the two
 * children by id and builds the holder, or throws naming the first missing one. Both inflate
 * methods end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norsania.br.R;

public final class DialogFavoriteBrandAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot. bind fills it from the root view itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView iconSuccess;

  @NonNull
  public final TextView successMessage;

  private DialogFavoriteBrandAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView iconSuccess,
      @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.container = container;
    this.iconSuccess = iconSuccess;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteBrandAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteBrandAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to the parent only on request. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_favorite_brand_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteBrandAddedBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast happens before any lookup. A root of another type therefore throws a
      // ClassCastException even if icon_success and success_message are both absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_success;
      LottieAnimationView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same instance, which is also
      // held in container.
      return new DialogFavoriteBrandAddedBinding((ConstraintLayout) rootView, container, iconSuccess,
          successMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
