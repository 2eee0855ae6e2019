/*
 * Holds the views of the search entry layout: the search field and its input layout, a banner
 * image, and the top-searches list with the group that contains it. The inflate() overloads build
 * the layout and call bind(). bind() looks the five ids up in order inside a labelled block and
 * stops at the first one missing. After the block, that id's resource name is turned into a
 * NullPointerException. A successful bind casts the root to ConstraintLayout, so the layout root
 * must be of that type.
 */
package com.norsania.norsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_searchfy: the search entry: the search field, a media banner and the top searches.
 */
public final class FragmentSearchfyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaBanner;

  /**
   * The editable field itself. Its text is read from here, while the hint and error display belong
   * to searchTextInputLayout.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * Found under its own id, separately from searchEditText. Both must exist, even though in the
   * layout the field sits inside this container.
   */
  @NonNull
  public final TextInputLayout searchTextInputLayout;

  /**
   * A ConstraintLayout Group, so a single visibility change shows or hides all the top-search
   * views it references.
   */
  @NonNull
  public final Group topSearchGroup;

  @NonNull
  public final RecyclerView topSearchesList;

  private FragmentSearchfyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mediaBanner, @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInputLayout, @NonNull Group topSearchGroup, @NonNull RecyclerView topSearchesList) {
    this.rootView = rootView;
    this.mediaBanner = mediaBanner;
    this.searchEditText = searchEditText;
    this.searchTextInputLayout = searchTextInputLayout;
    this.topSearchGroup = topSearchGroup;
    this.topSearchesList = topSearchesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchfyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation so the parent only supplies LayoutParams. The explicit
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_searchfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchfyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it set to the id that could not be found.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported. For example, if both media_banner and
      // top_searches_list are absent, the message names media_banner, because it is checked first.
      id = R.id.media_banner;
      ImageView mediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (mediaBanner == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_input_layout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.top_search_group;
      Group topSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (topSearchGroup == null) {
        break missingId;
      }

      id = R.id.top_searches_list;
      RecyclerView topSearchesList = ViewBindings.findChildViewById(rootView, id);
      if (topSearchesList == null) {
        break missingId;
      }

      // Only reached when every view was found. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSearchfyBinding((ConstraintLayout) rootView, mediaBanner, searchEditText, searchTextInputLayout, topSearchGroup, topSearchesList);
    }
    // The resource name has the form "com.norsania.norsania:id/search_edit_text", which identifies
    // the missing view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
