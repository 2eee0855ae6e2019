/*
 * Binds the showcase category layout's root FrameLayout to its button, list and pull-to-refresh
 * container. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all three exist;
 * otherwise it throws, naming the first id it could not find. The fields are set once in the
 * private constructor, which is reached only after every lookup returned a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.br.R;

/**
 * Binds R.layout.fragment_showcase_category: a showcase page (app.showcase.SearchCatalogFragment): its
 * list under a pull-to-refresh and the button that reloads an expired mosaic.
 */
public final class FragmentShowcaseCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button refreshMosaicButton;

  @NonNull
  public final RecyclerView showcaseRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentShowcaseCategoryBinding(@NonNull FrameLayout rootView, @NonNull Button refreshMosaicButton,
      @NonNull RecyclerView showcaseRecyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.refreshMosaicButton = refreshMosaicButton;
    this.showcaseRecyclerView = showcaseRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowcaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowcaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the flag, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_showcase_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowcaseCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view just sought, so
    // the message names that view. For example, with the button found but no list, the message
    // names showcase_recycler_view.
    missingId: {
      id = R.id.refresh_mosaic_button;
      Button refreshMosaicButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshMosaicButton == null) {
        break missingId;
      }

      id = R.id.showcase_recycler_view;
      RecyclerView showcaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showcaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type fails this cast.
      return new FragmentShowcaseCategoryBinding((FrameLayout) rootView, refreshMosaicButton,
          showcaseRecyclerView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
