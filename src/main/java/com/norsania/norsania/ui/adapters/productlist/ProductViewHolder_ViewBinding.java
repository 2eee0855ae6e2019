/*
 * Binds the product row holder's gallery, dot indicator, name, price, installment and stock views,
 * and an optional discount label, to views found under the inflated row, and releases them in
 * unbind(). Each required lookup fails if its id is missing or the view has the wrong type.
 * unbind() must come after construction and may run only once.
 */
package com.norsania.norsania.ui.adapters.productlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.marketplace.widgets.productGallery.InstaDotView;

public final class ProductViewHolder_ViewBinding implements Unbinder {
    private ProductViewHolder target;

    /**
     * Each lookup searches source by id and casts to the given class; the quoted field string only
     * names the field in the failure message.
     */
    public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
        this.target = target;

        target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'recyclerViewGallery'", RecyclerView.class);
        target.dotsView = Utils.findRequiredViewAsType(source, R.id.dots_view, "field 'dotsView'", InstaDotView.class);
        target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.product_name_textView, "field 'mTextViewProductName'", TextView.class);
        target.mTextViewProductCampaignName = Utils.findRequiredViewAsType(source, R.id.product_campaign_name_textView, "field 'mTextViewProductCampaignName'", TextView.class);
        target.mTextViewProductOldPrice = Utils.findRequiredViewAsType(source, R.id.product_old_price_textView, "field 'mTextViewProductOldPrice'", TextView.class);
        target.mTextViewProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price_textView, "field 'mTextViewProductPrice'", TextView.class);
        target.mTextViewProductParcel = Utils.findRequiredViewAsType(source, R.id.product_parceled_textView, "field 'mTextViewProductParcel'", TextView.class);
        target.mTextViewProductNumberInstallments = Utils.findRequiredViewAsType(source, R.id.product_number_installments_textView, "field 'mTextViewProductNumberInstallments'", TextView.class);
        target.mTextViewProductStock = Utils.findRequiredViewAsType(source, R.id.product_units_remaining_textView, "field 'mTextViewProductStock'", TextView.class);
        // mButtonBriteRia is bound as a TextView, so the view under that id must be a TextView or
        // a subclass for the cast to succeed.
        target.mButtonBriteRia = Utils.findRequiredViewAsType(source, R.id.briteRiaButton, "field 'mButtonBriteRia'", TextView.class);
        // This lookup is optional, so textViewDiscount stays null when the layout has no such id.
        // Code reading it must check for null. The id comes from com.norsania.br.R, not the
        // imported R.
        target.textViewDiscount = Utils.findOptionalViewAsType(source, com.norsania.br.R.id.discount_text, "field 'textViewDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() fail at the null check above instead of
        // nulling the holder's fields again.
        this.target = null;

        target.recyclerViewGallery = null;
        target.dotsView = null;
        target.mTextViewProductName = null;
        target.mTextViewProductCampaignName = null;
        target.mTextViewProductOldPrice = null;
        target.mTextViewProductPrice = null;
        target.mTextViewProductParcel = null;
        target.mTextViewProductNumberInstallments = null;
        target.mTextViewProductStock = null;
        target.mButtonBriteRia = null;
        // This is nulled even when the optional lookup already left it null, which does no harm.
        target.textViewDiscount = null;
    }
}
