/*
 * Fills a standard basket item row with the product's image, brand, name, specifications and
 * price, and shows or hides its divider from the line's flag.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.widgets.imageviews.LoadedSquareWidthImageView
import com.norsania.norsania.ui.checkout.basket.OrderLine
import com.norsania.norsania.utils.view.extensions.invisible
import com.norsania.norsania.utils.view.extensions.visible

class OfferOrderLineViewHolder(itemView: View) : OrderLineViewHolder<OrderLine.OrderItem>(itemView) {

    /**
     * Runs inside with(itemView), so each findViewById searches only this row's views.
     */
    override fun bindItem(item: OrderLine.OrderItem) = with(itemView) {
        setImage(item)
        findViewById<TextView>(R.id.brandNameView).text = item.brandName
        findViewById<TextView>(R.id.productNameView).text = item.productTitle
        findViewById<TextView>(R.id.sizeView).text = item.specifications
        findViewById<TextView>(R.id.priceView).text = item.price

        with(findViewById<View>(R.id.dividerView)) { if (item.showDivider) visible() else invisible() }
    }

    // Falls back to the regular image URL when there is no full image URL
    private fun View.setImage(item: OrderLine.OrderItem) = item.fullImageUrl?.apply {
        // apply returns the non-null URL string, so the fallback after the elvis runs only when
        // fullImageUrl is null.
        this@setImage.findViewById<LoadedSquareWidthImageView>(R.id.thumbnailView).loadFullUrl(this)
    } ?: this@setImage.findViewById<LoadedSquareWidthImageView>(R.id.thumbnailView).loadUrl(item.imageUrl)

}
