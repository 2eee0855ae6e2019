/*
 * Binds the image_viewswitcher layout, whose root ViewSwitcher holds one SliderImageView. inflate
 * builds the view and passes its root to bind. bind looks up the image view and throws when it is
 * absent, so a built binding holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;
import com.norsania.norsania.utils.view.images.SliderImageView;

/**
 * Binding of layout image_viewswitcher (a ViewSwitcher holding the slider's image view), written
 * like the generated ones in this package for ads.SliderPagerAdapter.
 */
public final class ImageViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final SliderImageView imageView;

  private ImageViewSwitcherBinding(@NonNull ViewSwitcher rootView, @NonNull SliderImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // since the root is then added to it.
    View root = inflater.inflate(R.layout.image_viewswitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewSwitcherBinding bind(@NonNull View rootView) {
    int id = R.id.image_view;
    SliderImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      // The message carries the missing view's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be the ViewSwitcher; any other root fails this cast.
    return new ImageViewSwitcherBinding((ViewSwitcher) rootView, imageView);
  }
}
