/*
 * ButterKnife binding for an order row of OrdersRecyclerAdapter. It finds the four text views of
 * an order cell inside the row view and assigns them to the holder's fields, and unbind clears
 * them. Any layout bound to this holder has to contain all four ids, or the constructor throws.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class OrdersRecyclerAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the fields; it is set to null after the first unbind.
   */
  private OrdersRecyclerAdapter.OrderViewHolder target;

  @UiThread
  public OrdersRecyclerAdapter$OrderViewHolder_ViewBinding(OrdersRecyclerAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Ids must match the layout exactly, including the differing case of textView_order_id.
    target.mTextViewOrderId = Utils.findRequiredViewAsType(source, R.id.textView_order_id, "field 'mTextViewOrderId'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textview_order_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.textview_order_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewState = Utils.findRequiredViewAsType(source, R.id.textview_order_state, "field 'mTextViewState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersRecyclerAdapter.OrderViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewOrderId = null;
    target.mTextViewName = null;
    target.mTextViewDate = null;
    target.mTextViewState = null;
  }
}
