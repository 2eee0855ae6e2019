/*
 * Holds typed references to one image view and two text views that sit under a ConstraintLayout
 * root, so callers read fields instead of repeating id lookups. The class has no inflate method.
 * The caller must pass bind a view that is already inflated and whose descendants carry the three
 * ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsania.br.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  private BannerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull TextView descriptionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the image, then the description, then the title, and the first null ends the block.
   * For example, if both the description and the title are absent, id still holds
   * R.id.descriptionView at the break, so only that resource is named in the message.
   */
  @NonNull
  public static BannerCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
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

      // The cast to ConstraintLayout runs only after all three lookups succeed. A root of any
      // other type therefore throws ClassCastException instead of the missing-view message.
      return new BannerCardBinding((ConstraintLayout) rootView, bannerImageView, descriptionView,
          titleView);
    }
    // getResourceName gives the full package:type/entry name of whichever id was recorded by the
    // step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
