/*
 * Builds the fragment_product_categories layout in inflate; bind finds the banner, the category
 * list and the progress bar among the root's children. The banner is looked up but never checked,
 * so it may be null, while a missing list or progress bar throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_product_categories: a category banner (absent in some layouts), its product categories and a loading indicator.
 */
public final class FragmentProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no child with R.id.category_banner; callers must check it
   * before use.
   */
  @Nullable
  public final ImageView categoryBanner;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ProgressBar loading;

  private FragmentProductCategoriesBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView categoryBanner, @NonNull RecyclerView categoryList, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.categoryBanner = categoryBanner;
    this.categoryList = categoryList;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No break follows this lookup, so a missing banner is passed on as null; the next lookup
      // overwrites id, so an error never names the banner.
      id = R.id.category_banner;
      ImageView categoryBanner = ViewBindings.findChildViewById(rootView, id);

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; categoryList and loading are non-null
      // here, since a break would have skipped this line.
      return new FragmentProductCategoriesBinding((ConstraintLayout) rootView, categoryBanner, categoryList, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
