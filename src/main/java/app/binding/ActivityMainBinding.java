/*
 * Binds the main screen's layout, a LinearLayout with a fragment container and the custom bottom
 * bar, to typed fields. inflate builds the tree from R.layout.activity_main and passes its root to
 * bind, which finds both views or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsania.br.R;
import com.norsania.norsania.ui.widget.CustomBottomBar;

/**
 * Holds the views of the activity_main layout: the nav host and the bottom bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBottomBar bottomBar;

  /**
   * Bound from the layout id fragment_container, which is spelled differently from this field's
   * name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CustomBottomBar bottomBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attachToRoot is false, so root stays the
    // layout's LinearLayout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom bar is looked up before the container, so if both are missing the error names
      // bottomBar.
      id = R.id.bottomBar;
      CustomBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
