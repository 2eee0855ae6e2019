/*
 * ButterKnife binding for OrdersFragment. It takes the inflated root as its search source, because
 * a fragment has no window of its own. The constructor looks up the refresh layout, empty text and
 * recycler by id, and unbind sets them to null once.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch shows up as soon as the fragment binds.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_orders, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextViewEmptyOrders = Utils.findRequiredViewAsType(source, R.id.orders_empty, "field 'mTextViewEmptyOrders'", TextView.class);
    target.mRecyclerViewOrders = Utils.findRequiredViewAsType(source, R.id.recyclerview_orders, "field 'mRecyclerViewOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTextViewEmptyOrders = null;
    target.mRecyclerViewOrders = null;
  }
}
