/*
 * Binds the checkout total compound view's text and layout fields to child views found by resource
 * id, and clears them again on unbind. The constructor fills all thirteen fields in one pass.
 * unbind nulls the same thirteen fields, and it can succeed only once because it clears its own
 * target reference first.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class CheckoutTotalView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private CheckoutTotalView target;

  /**
   * Uses the target as its own search root, for a view whose children were inflated into itself.
   */
  public CheckoutTotalView_ViewBinding(CheckoutTotalView target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is absent or the found view has another type, and the quoted
   * field name goes into that error message, so a layout missing any of these ids fails here
   * rather than later with a null field.
   */
  public CheckoutTotalView_ViewBinding(CheckoutTotalView target, View source) {
    this.target = target;

    target.priceSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.checkout_subtotal_price, "field 'priceSubtotalTextView'", TextView.class);
    target.priceShippingCostsTextView = Utils.findRequiredViewAsType(source, R.id.checkout_shipping_price, "field 'priceShippingCostsTextView'", TextView.class);
    target.priceTotalTextView = Utils.findRequiredViewAsType(source, R.id.checkout_total_price, "field 'priceTotalTextView'", TextView.class);
    target.priceSavingTextView = Utils.findRequiredViewAsType(source, R.id.checkout_saving_price, "field 'priceSavingTextView'", TextView.class);
    target.premiumPriceTextView = Utils.findRequiredViewAsType(source, R.id.checkout_premium_price, "field 'premiumPriceTextView'", TextView.class);
    target.premiumPriceLayout = Utils.findRequiredViewAsType(source, R.id.premium_price_container, "field 'premiumPriceLayout'", LinearLayout.class);
    target.shippingGiftsTextView = Utils.findRequiredViewAsType(source, R.id.checkout_shipping_gift_price, "field 'shippingGiftsTextView'", TextView.class);
    target.giftsLayout = Utils.findRequiredViewAsType(source, R.id.checkout_gifts_layout, "field 'giftsLayout'", LinearLayout.class);
    target.promotionsLayout = Utils.findRequiredViewAsType(source, R.id.checkout_promotions_layout, "field 'promotionsLayout'", LinearLayout.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_costs_text, "field 'costTextView'", TextView.class);
    target.costLayout = Utils.findRequiredViewAsType(source, R.id.checkout_installments_layout, "field 'costLayout'", LinearLayout.class);
    target.promotionCostTextView = Utils.findRequiredViewAsType(source, R.id.checkout_installments_promotion_costs_text, "field 'promotionCostTextView'", TextView.class);
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.checkout_installments_promotion_layout, "field 'promotionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies and then nulls the reference before clearing fields, so a second call reaches the
    // check below and throws instead of clearing twice.
    CheckoutTotalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceSubtotalTextView = null;
    target.priceShippingCostsTextView = null;
    target.priceTotalTextView = null;
    target.priceSavingTextView = null;
    target.premiumPriceTextView = null;
    target.premiumPriceLayout = null;
    target.shippingGiftsTextView = null;
    target.giftsLayout = null;
    target.promotionsLayout = null;
    target.costTextView = null;
    target.costLayout = null;
    target.promotionCostTextView = null;
    target.promotionLayout = null;
  }
}
