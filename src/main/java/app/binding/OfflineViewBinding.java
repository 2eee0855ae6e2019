/*
 * Binds the image, title, message and retry button of a layout whose root is a ConstraintLayout,
 * and also exposes that root as container. There is no inflate method, so callers pass an already
 * inflated view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView offlineImageView;

  @NonNull
  public final TextView offlineMessageView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView offlineTitleView;

  private OfflineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView offlineImageView,
      @NonNull TextView offlineMessageView, @NonNull Button retryButton,
      @NonNull TextView offlineTitleView) {
    this.rootView = rootView;
    this.container = container;
    this.offlineImageView = offlineImageView;
    this.offlineMessageView = offlineMessageView;
    this.retryButton = retryButton;
    this.offlineTitleView = offlineTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Unlike the casts in the other bindings, this one runs before any lookup. A root that is
      // not a ConstraintLayout therefore throws ClassCastException before any missing id can be
      // reported, even when all four children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field offlineImageView comes from the id offlineImageResource. The other ids also
      // differ from their field names, for example offlineRetryButton for retryButton.
      id = R.id.offlineImageResource;
      ImageView offlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (offlineImageView == null) {
        break missingId;
      }

      id = R.id.offlineMessage;
      TextView offlineMessageView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMessageView == null) {
        break missingId;
      }

      id = R.id.offlineRetryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.offlineTitle;
      TextView offlineTitleView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleView == null) {
        break missingId;
      }

      // container and rootView receive the same object.
      return new OfflineViewBinding((ConstraintLayout) rootView, container, offlineImageView,
          offlineMessageView, retryButton, offlineTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
