/*
 * Fills ProductCategoriesFragment's view fields from an inflated layout and clears them again on
 * unbind. The banner image is optional, while the expandable list and the loading view are
 * required, so the lookup fails if either is absent or of the wrong type. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.norsania.norsania.ui.products;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;
import com.norsania.norsania.utils.view.images.GlideImageView;

public class ProductCategoriesFragment_ViewBinding implements Unbinder {
  private ProductCategoriesFragment target;

  public ProductCategoriesFragment_ViewBinding(ProductCategoriesFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves bannerImageView null when the layout has no view with this id,
    // so code using it must handle null.
    target.bannerImageView = Utils.findOptionalViewAsType(source, R.id.banner_imageview_category, "field 'bannerImageView'", GlideImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.campaign_detail_expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", NorsaniaProgressView.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the check above instead of
    // touching the fragment again.
    this.target = null;

    target.bannerImageView = null;
    target.expandableListView = null;
    target.mLoadingView = null;
  }
}
