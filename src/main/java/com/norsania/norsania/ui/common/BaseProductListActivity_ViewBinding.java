/*
 * A Butter Knife binder that looks up eight views by id under a root view and stores them in the
 * activity's fields. unbind clears those fields. Each lookup is required: a missing id or a view
 * of the wrong class fails at bind time, with an error naming the field.
 */
package com.norsania.norsania.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class BaseProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private BaseProductListActivity target;

  @UiThread
  public BaseProductListActivity_ViewBinding(BaseProductListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseProductListActivity_ViewBinding(BaseProductListActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the failure message, so it should match the field
    // name.
    target.mProductGridView = Utils.findRequiredViewAsType(source, R.id.productList_gridView, "field 'mProductGridView'", RecyclerView.class);
    // Kept as a plain View because the code does not ask for a narrower type.
    target.listModeLayoutPhone = Utils.findRequiredView(source, R.id.productList_filterBar_mode, "field 'listModeLayoutPhone'");
    target.productFilterBar = Utils.findRequiredViewAsType(source, R.id.product_filter_bar, "field 'productFilterBar'", LinearLayout.class);
    target.listModeCurrentImageView = Utils.findRequiredViewAsType(source, R.id.productList_filterBar_mode_imageView, "field 'listModeCurrentImageView'", ImageView.class);
    target.iconFilterByOrder = Utils.findRequiredViewAsType(source, R.id.product_filter_bar_order_by_imageview, "field 'iconFilterByOrder'", ImageView.class);
    target.linearLayoutFooter = Utils.findRequiredViewAsType(source, R.id.productList_footer, "field 'linearLayoutFooter'", LinearLayout.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.productList_progressBar, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.legalText = Utils.findRequiredViewAsType(source, R.id.legalText_textView, "field 'legalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseProductListActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.mProductGridView = null;
    target.listModeLayoutPhone = null;
    target.productFilterBar = null;
    target.listModeCurrentImageView = null;
    target.iconFilterByOrder = null;
    target.linearLayoutFooter = null;
    target.mLoadingProgressBar = null;
    target.legalText = null;
  }
}
