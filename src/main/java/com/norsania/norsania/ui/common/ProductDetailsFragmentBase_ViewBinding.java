/*
 * Binds the views of a ProductDetailsFragmentBase layout to the fragment's fields and wires the
 * add-to-cart click. unbind undoes both. The constructor finds each view by id under the source
 * view and stores it on the target. unbind nulls every bound field, detaches the click listener
 * and clears the target reference, so it can succeed only once per binding.
 */
package com.norsania.norsania.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.ProductDetailViewPager;
import com.norsania.norsania.ui.widget.SizesSpinner;
import com.norsania.norsania.ui.widget.Stepper;
import com.norsania.norsania.ui.widget.compound.DeliveryProductLayout;

public class ProductDetailsFragmentBase_ViewBinding implements Unbinder {
  private ProductDetailsFragmentBase target;

  /**
   * The add-to-cart button view, kept so that unbind can remove the click listener set in the
   * constructor.
   */
  private View view7f0b041b;

  public ProductDetailsFragmentBase_ViewBinding(final ProductDetailsFragmentBase target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has another type. The quoted string
    // names the field for that failure message.
    target.mTimeRemainingTextView = Utils.findRequiredViewAsType(source, R.id.product_detail_remaining_time, "field 'mTimeRemainingTextView'", TextView.class);
    target.mEstimateDeliveryProductLayout = Utils.findRequiredViewAsType(source, R.id.estimateddeliveryproduct, "field 'mEstimateDeliveryProductLayout'", DeliveryProductLayout.class);
    target.rlSizeSelector = Utils.findRequiredViewAsType(source, R.id.product_detail_add_to_cart_size_layout, "field 'rlSizeSelector'", ViewGroup.class);
    target.rlQuantitySelector = Utils.findRequiredViewAsType(source, R.id.product_detail_add_to_cart_quantity_layout, "field 'rlQuantitySelector'", ViewGroup.class);
    target.mSpinnerAddToCartSize = Utils.findRequiredViewAsType(source, R.id.product_detail_add_to_cart_size_spinner, "field 'mSpinnerAddToCartSize'", SizesSpinner.class);
    // This lookup and several later ones resolve their ids through com.norsania.br.R instead of
    // this package's own R class.
    target.mTextViewSizeSelected = Utils.findRequiredViewAsType(source, com.norsania.br.R.id.product_detail_add_to_cart_size_textView, "field 'mTextViewSizeSelected'", TextView.class);
    target.mStepperQuantity = Utils.findRequiredViewAsType(source, com.norsania.br.R.id.product_detail_add_to_cart_quantity_stepper, "field 'mStepperQuantity'", Stepper.class);
    // The button is looked up once as a plain View. The same object is then cast into the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, com.norsania.br.R.id.product_detaill_add_to_cart_button, "field 'mButtonAddToCart' and method 'onAddToCartButtonClicked'");
    target.mButtonAddToCart = Utils.castView(view, com.norsania.br.R.id.product_detaill_add_to_cart_button, "field 'mButtonAddToCart'", Button.class);
    view7f0b041b = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // burst of taps calls onAddToCartButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToCartButtonClicked();
      }
    });
    // The ad container is the only optional binding. When the layout lacks it, the field becomes
    // null instead of the lookup failing, so fragment code must null-check it.
    target.mAdViewContainer = Utils.findOptionalViewAsType(source, R.id.adViewContainer, "field 'mAdViewContainer'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.norsania.br.R.id.webview, "field 'mWebView'", WebView.class);
    target.productDetailViewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_detail, "field 'productDetailViewPager'", ProductDetailViewPager.class);
    target.textViewLpiMessage = Utils.findRequiredViewAsType(source, R.id.product_detail_lpi_message, "field 'textViewLpiMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsFragmentBase target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeRemainingTextView = null;
    target.mEstimateDeliveryProductLayout = null;
    target.rlSizeSelector = null;
    target.rlQuantitySelector = null;
    target.mSpinnerAddToCartSize = null;
    target.mTextViewSizeSelected = null;
    target.mStepperQuantity = null;
    target.mButtonAddToCart = null;
    target.mAdViewContainer = null;
    target.mWebView = null;
    target.productDetailViewPager = null;
    target.textViewLpiMessage = null;

    // Removing the listener stops the button from holding the fragment through the anonymous
    // listener after unbind.
    view7f0b041b.setOnClickListener(null);
    view7f0b041b = null;
  }
}
