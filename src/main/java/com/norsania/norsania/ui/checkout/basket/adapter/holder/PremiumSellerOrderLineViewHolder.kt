/*
 * Shows a premium seller's name in a group row; bind reaches this override only for
 * PremiumOrderGroup lines.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.basket.OrderLine

class PremiumSellerOrderLineViewHolder(itemView: View) : OrderLineViewHolder<OrderLine.OrderGroup>(itemView) {
    override fun bindPremiumGroup(seller: OrderLine.PremiumOrderGroup) = with(itemView) {
        findViewById<TextView>(R.id.nameView).text = seller.name
    }
}
