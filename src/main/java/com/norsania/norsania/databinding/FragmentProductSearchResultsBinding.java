/*
 * Holds the views of the product search results layout: the results list, a progress bar, the
 * empty-state text and group, and an included offline view that has its own binding. Either
 * inflate() overload builds the layout and then calls bind(). bind() checks the ids in a fixed
 * order inside a labelled block. The first id it cannot find leaves the block, and its resource
 * name goes into the exception message. The root must be a ConstraintLayout, because bind() casts
 * it to that type.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.OfflineViewBinding;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_product_search_results: the search results grid, its loading, empty and offline states.
 */
public final class FragmentProductSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group emptyViewGroup;

  /**
   * A nested binding for the included offline layout, created in bind() from the view found under
   * R.id.offline.
   */
  @NonNull
  public final OfflineViewBinding offline;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentProductSearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText, @NonNull Group emptyViewGroup, @NonNull OfflineViewBinding offline, @NonNull RecyclerView productsRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyViewGroup = emptyViewGroup;
    this.offline = offline;
    this.productsRecycler = productsRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets that container's LayoutParams. Attaching is always
    // false here, and the root is added by hand below when attachToParent is set. A true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchResultsBinding bind(@NonNull View rootView) {
    // Records the id that is being looked up. When a break leaves the block, id still holds the id
    // that failed, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view_group;
      Group emptyViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      // The include is first found as a plain View. OfflineViewBinding.bind then runs the offline
      // layout's own checks on it.
      id = R.id.offline;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      OfflineViewBinding offline = OfflineViewBinding.bind(offlineView);

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentProductSearchResultsBinding((ConstraintLayout) rootView, emptyText, emptyViewGroup, offline, productsRecycler, progressBar);
    }
    // getResourceName gives the full "package:type/name" form. For example, if products_recycler
    // is missing, the message ends in "com.norsania.norsania:id/products_recycler". If several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
