/*
 * Holds the header row's views, the item-count text and the delivery-by-zip-code block, bound by
 * ButterKnife in init so they are ready as soon as the holder is constructed.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.compound.DeliveryZipCodeProductLayout

class ProductListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.productList_num_items_textView)
    lateinit var numberOfItems: TextView

    @BindView(R.id.estimated_delivery_zip_product)
    lateinit var deliveryZipCode: DeliveryZipCodeProductLayout

    init {
        ButterKnife.bind(this, view)
    }
}
