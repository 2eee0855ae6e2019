/*
 * Binds the three views of ProductCategoriesActivity for ButterKnife. The constructors look up
 * each view by id and store it in the activity's matching field, and unbind sets those fields back
 * to null.
 */
package com.norsania.norsania.ui.products;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.BannerImageView;

public class ProductCategoriesActivity_ViewBinding implements Unbinder {
  private ProductCategoriesActivity target;

  public ProductCategoriesActivity_ViewBinding(ProductCategoriesActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // already be set; onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoriesActivity_ViewBinding(ProductCategoriesActivity target, View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.banner_imageview_category, "field 'bannerImageView'", BannerImageView.class);
    target.campaignTextView = Utils.findRequiredViewAsType(source, R.id.campaign_detail_textView, "field 'campaignTextView'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.campaign_detail_expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException. After
    // unbinding, all three of the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.campaignTextView = null;
    target.expandableListView = null;
  }
}
