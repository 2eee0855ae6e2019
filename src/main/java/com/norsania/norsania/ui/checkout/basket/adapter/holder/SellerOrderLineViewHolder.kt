/*
 * Fills a seller header row with its shipping date and seller name, and makes the name clickable.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.basket.OrderLine

class SellerOrderLineViewHolder(itemView: View, private val onSellerClick: (sellerId: String) -> Unit): OrderLineViewHolder<OrderLine.OrderGroup>(itemView) {

    override fun bindSeller(seller: OrderLine.OrderGroup) = with(itemView) {
        findViewById<TextView>(R.id.dateView).text = seller.shippingDate
        findViewById<TextView>(R.id.nameView).text = seller.sellerName
        // The listener is replaced on each bind, so a recycled row reports the id of the seller it
        // now shows.
        findViewById<TextView>(R.id.nameView).setOnClickListener { onSellerClick.invoke(seller.sellerId) }
    }
}
