/*
 * Connects OrderDetailActivity's @BindView fields to views in its layout for ButterKnife. The
 * constructor looks up each view ID under a root view and assigns it to the matching field, and
 * unbind clears every field again. A binding lives from ButterKnife.bind until unbind, and each
 * instance can be unbound only once.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.cell.homedecor.HomeDecorCheckoutCell;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the null check in unbind relies on it.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With only the activity given, the window's decor view is the search root, so any view in the
    // content set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing under the root or the view is not of the
    // stated type. The quoted field name goes into that error message, so a layout that lacks one
    // of these IDs fails at bind time rather than later.
    target.mTextViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_ordernumber_textView, "field 'mTextViewOrderNumber'", TextView.class);
    target.mTextViewOrderDate = Utils.findRequiredViewAsType(source, R.id.order_detail_orderdate_textView, "field 'mTextViewOrderDate'", TextView.class);
    target.mTextViewOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_orderaddress_textView, "field 'mTextViewOrderAddress'", TextView.class);
    target.mTextViewOrderPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_orderphone_textView, "field 'mTextViewOrderPhone'", TextView.class);
    target.mTextViewOrderSubtotal = Utils.findRequiredViewAsType(source, R.id.order_detail_ordersubtotal_textView, "field 'mTextViewOrderSubtotal'", TextView.class);
    target.mOrderShippingCostsTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_ordershipping_textView_title, "field 'mOrderShippingCostsTitle'", TextView.class);
    target.mTextViewOrderShippingCosts = Utils.findRequiredViewAsType(source, R.id.order_detail_ordershipping_textView, "field 'mTextViewOrderShippingCosts'", TextView.class);
    target.mTextViewOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_ordertotal_textView, "field 'mTextViewOrderTotal'", TextView.class);
    target.mTextViewOrderTransaction = Utils.findRequiredViewAsType(source, R.id.order_detail_ordertransaction_textView, "field 'mTextViewOrderTransaction'", TextView.class);
    target.mTextViewOrderDiscounts = Utils.findRequiredViewAsType(source, R.id.order_detail_orderdiscounts_textView, "field 'mTextViewOrderDiscounts'", TextView.class);
    target.mTextViewOrderVouchers = Utils.findRequiredViewAsType(source, R.id.order_detail_ordervouchers_textView, "field 'mTextViewOrderVouchers'", TextView.class);
    target.mLinearLayoutOrderDiscounts = Utils.findRequiredViewAsType(source, R.id.order_detail_discounts_layout, "field 'mLinearLayoutOrderDiscounts'", LinearLayout.class);
    target.mLinearLayoutOrderVouchers = Utils.findRequiredViewAsType(source, R.id.order_detail_vouchers_layout, "field 'mLinearLayoutOrderVouchers'", LinearLayout.class);
    target.mLinearLayoutCampaigns = Utils.findRequiredViewAsType(source, R.id.order_detail_campaigns_layout, "field 'mLinearLayoutCampaigns'", LinearLayout.class);
    // The home decor cell is looked up as its own widget class, so the layout must hold a
    // HomeDecorCheckoutCell under this ID.
    target.homeDecorCheckoutCell = Utils.findRequiredViewAsType(source, R.id.homedecor_view, "field 'homeDecorCheckoutCell'", HomeDecorCheckoutCell.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw, instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding ends; any
    // later use of these fields in the activity would then hit null.
    target.mTextViewOrderNumber = null;
    target.mTextViewOrderDate = null;
    target.mTextViewOrderAddress = null;
    target.mTextViewOrderPhone = null;
    target.mTextViewOrderSubtotal = null;
    target.mOrderShippingCostsTitle = null;
    target.mTextViewOrderShippingCosts = null;
    target.mTextViewOrderTotal = null;
    target.mTextViewOrderTransaction = null;
    target.mTextViewOrderDiscounts = null;
    target.mTextViewOrderVouchers = null;
    target.mLinearLayoutOrderDiscounts = null;
    target.mLinearLayoutOrderVouchers = null;
    target.mLinearLayoutCampaigns = null;
    target.homeDecorCheckoutCell = null;
  }
}
