/*
 * Base for every basket row holder: the adapter calls bind, which routes the line by its runtime
 * subtype to one of the open bind methods. Each default does nothing, so subclasses override only
 * the method for their own line type.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.ui.checkout.basket.OrderLine

abstract class OrderLineViewHolder<T : OrderLine>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected open fun bindItem(item: OrderLine.OrderItem) {}

    protected open fun bindSeller(seller: OrderLine.OrderGroup) {}

    protected open fun bindPremiumGroup(seller: OrderLine.PremiumOrderGroup) {}

    protected open fun bindPremiumItem(item: OrderLine.PremiumOrderItem) {}

    /**
     * Premium cases are tested first; OrderInvalid and any other subtype are ignored.
     */
    fun bind(t: T) = when (t) {
        is OrderLine.PremiumOrderGroup -> bindPremiumGroup(t)
        is OrderLine.PremiumOrderItem -> bindPremiumItem(t)
        is OrderLine.OrderGroup -> bindSeller(t)
        is OrderLine.OrderItem -> bindItem(t)
        is OrderLine.OrderInvalid -> Unit
        else -> Unit
    }
}
