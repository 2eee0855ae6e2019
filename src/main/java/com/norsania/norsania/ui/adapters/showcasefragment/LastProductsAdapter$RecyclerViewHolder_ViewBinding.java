/*
 * Binds the last-viewed product holder's image and three text views to views under the inflated
 * cell and sends taps on the image to the holder's onLastProductImageClicked. The image view is
 * also kept in view7f0b030e so unbind() can detach its click listener. unbind() must follow
 * construction and runs only once.
 */
package com.norsania.norsania.ui.adapters.showcasefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

public class LastProductsAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LastProductsAdapter.RecyclerViewHolder target;

  private View view7f0b030e;

  public LastProductsAdapter$RecyclerViewHolder_ViewBinding(
          final LastProductsAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same view can be stored in the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.last_product_image, "field 'lastProductImageView' and method 'onLastProductImageClicked'");
    target.lastProductImageView = Utils.castView(view, R.id.last_product_image, "field 'lastProductImageView'", NonRatioImageView.class);
    view7f0b030e = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, on top of the
    // holder's own short blocking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLastProductImageClicked(clickedView);
      }
    });
    target.productOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_old_price_textView, "field 'productOldPriceTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price_textView, "field 'productPriceTextView'", TextView.class);
    target.productCampaignNameTextView = Utils.findRequiredViewAsType(source, R.id.product_campaign_name_textView, "field 'productCampaignNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LastProductsAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastProductImageView = null;
    target.productOldPriceTextView = null;
    target.productPriceTextView = null;
    target.productCampaignNameTextView = null;

    // Removing the listener drops the anonymous class's reference to the holder, and clearing the
    // field stops this binding from holding the view.
    view7f0b030e.setOnClickListener(null);
    view7f0b030e = null;
  }
}
