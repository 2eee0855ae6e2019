/*
 * Connects BasketTotalLayout's annotated fields to views found by id in a source view, and routes
 * clicks on the gift change link to onGiftChangeClicked. Construction does every lookup at once.
 * unbind reverses this by nulling each field and removing the click listener, and it may run only
 * once.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class BasketTotalLayout_ViewBinding implements Unbinder {
  private BasketTotalLayout target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131427530;

  /**
   * Uses the layout itself as the root to search, which fits a view that inflated its children
   * into itself.
   */
  public BasketTotalLayout_ViewBinding(BasketTotalLayout target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, with a message
   * naming the field, so a layout mismatch fails at bind time rather than on first use.
   */
  public BasketTotalLayout_ViewBinding(final BasketTotalLayout target, View source) {
    this.target = target;

    View view;
    target.subtotalTextView = Utils.findRequiredViewAsType(source, R.id.basket_subtotal, "field 'subtotalTextView'", TextView.class);
    target.shippingCostsTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_costs, "field 'shippingCostsTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.basket_total, "field 'totalTextView'", TextView.class);
    target.savingTextView = Utils.findRequiredViewAsType(source, R.id.basket_saving, "field 'savingTextView'", TextView.class);
    target.shippingCostsLabelTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_costs_label, "field 'shippingCostsLabelTextView'", TextView.class);
    target.totalLabelTextView = Utils.findRequiredViewAsType(source, R.id.basket_total_label, "field 'totalLabelTextView'", TextView.class);
    target.shippingGiftsTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_gift_price, "field 'shippingGiftsTextView'", TextView.class);
    // The change link is fetched once as a plain View, then cast for the field and reused for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.basket_shipping_gift_change, "field 'changeGiftTextView' and method 'onGiftChangeClicked'");
    target.changeGiftTextView = Utils.castView(view, R.id.basket_shipping_gift_change, "field 'changeGiftTextView'", TextView.class);
    view2131427530 = view;
    // After one click is accepted, the debouncing listener ignores further clicks until the next
    // frame, which filters out near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftChangeClicked();
      }
    });
    target.labelGiftsTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_gift_check, "field 'labelGiftsTextView'", TextView.class);
    target.promotionalCodeLayout = Utils.findRequiredView(source, R.id.promotional_code_basket_total, "field 'promotionalCodeLayout'");
    target.promotionsLayout = Utils.findRequiredViewAsType(source, R.id.basket_promotions_layout, "field 'promotionsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasketTotalLayout target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtotalTextView = null;
    target.shippingCostsTextView = null;
    target.totalTextView = null;
    target.savingTextView = null;
    target.shippingCostsLabelTextView = null;
    target.totalLabelTextView = null;
    target.shippingGiftsTextView = null;
    target.changeGiftTextView = null;
    target.labelGiftsTextView = null;
    target.promotionalCodeLayout = null;
    target.promotionsLayout = null;

    // Removing the listener drops the reference from the view back to the layout.
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
  }
}
