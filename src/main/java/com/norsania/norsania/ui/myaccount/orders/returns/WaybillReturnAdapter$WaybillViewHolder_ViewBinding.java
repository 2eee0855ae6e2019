/*
 * Binds the four views of one product cell to the fields of WaybillViewHolder. Each id is looked
 * up in the cell's root view, and the lookup throws if a view is missing or has the wrong type.
 * unbind nulls the fields again and throws if called a second time.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.SquareImageView;

public class WaybillReturnAdapter$WaybillViewHolder_ViewBinding implements Unbinder {
  private WaybillReturnAdapter.WaybillViewHolder target;

  public WaybillReturnAdapter$WaybillViewHolder_ViewBinding(WaybillReturnAdapter.WaybillViewHolder target,
      View source) {
    this.target = target;

    // The image view is typed as SquareImageView, so the cell layout must use that class for this
    // id or the lookup throws.
    target.mImageViewSwitcher = Utils.findRequiredViewAsType(source, R.id.imageview_switcher, "field 'mImageViewSwitcher'", SquareImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewUnits = Utils.findRequiredViewAsType(source, R.id.textview_units, "field 'mTextViewUnits'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'mTextViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    WaybillReturnAdapter.WaybillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSwitcher = null;
    target.mTextViewProductName = null;
    target.mTextViewUnits = null;
    target.mTextViewPrice = null;
  }
}
