/*
 * Binds the product-list header holder's ZIP-code widget and item-count text view to views found
 * under the inflated header. unbind() then nulls both fields.
 */
package com.norsania.norsania.ui.adapters.productlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.compound.DeliveryZipCodeProductLayout;

public final class ProductListHeaderViewHolder_ViewBinding implements Unbinder {
    private ProductListHeaderViewHolder target;

    public ProductListHeaderViewHolder_ViewBinding(ProductListHeaderViewHolder target, View source) {
        this.target = target;

        target.deliveryZipCode = Utils.findRequiredViewAsType(source, R.id.estimated_delivery_zip_product, "field 'deliveryZipCode'", DeliveryZipCodeProductLayout.class);
        target.numberOfItems = Utils.findRequiredViewAsType(source, R.id.productList_num_items_textView, "field 'numberOfItems'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductListHeaderViewHolder target = this.target;
        // A second unbind() finds target already cleared and throws, so it may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deliveryZipCode = null;
        target.numberOfItems = null;
    }
}
