/*
 * Fills a premium item row with its title and price; bind calls this override only when the line
 * is a PremiumOrderItem.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.basket.OrderLine

class PremiumOfferOrderLineViewHolder(itemView: View) : OrderLineViewHolder<OrderLine.OrderItem>(itemView) {
    override fun bindPremiumItem(item: OrderLine.PremiumOrderItem) = with(itemView) {
        findViewById<TextView>(R.id.productNameView).text = item.title
        findViewById<TextView>(R.id.priceView).text = item.price
    }
}
