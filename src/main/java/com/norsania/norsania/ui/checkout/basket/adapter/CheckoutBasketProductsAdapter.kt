/*
 * Shows a basket of OrderLine values in a RecyclerView, with its own layout and holder for seller
 * groups, items, premium groups and premium items. getItemViewType turns each line into a type
 * code, and onCreateViewHolder builds the holder for that code. onBindViewHolder then hands the
 * line to the holder's bind, which checks the line's subtype again before filling the views. The
 * seller click callback from the constructor goes only to seller group holders, and DiffCallback
 * decides which rows change when a new list is submitted.
 */
package com.norsania.norsania.ui.checkout.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.basket.OrderLine
import com.norsania.norsania.ui.checkout.basket.adapter.holder.InvalidOrderLineViewHolder
import com.norsania.norsania.ui.checkout.basket.adapter.holder.OfferOrderLineViewHolder
import com.norsania.norsania.ui.checkout.basket.adapter.holder.OrderLineViewHolder
import com.norsania.norsania.ui.checkout.basket.adapter.holder.PremiumOfferOrderLineViewHolder
import com.norsania.norsania.ui.checkout.basket.adapter.holder.PremiumSellerOrderLineViewHolder
import com.norsania.norsania.ui.checkout.basket.adapter.holder.SellerOrderLineViewHolder

class CheckoutBasketProductsAdapter(
    private val onSellerClick: (sellerId: String) -> Unit
) : ListAdapter<OrderLine, OrderLineViewHolder<OrderLine>>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderLineViewHolder<OrderLine> {
        val context = parent.context
        // Each holder is declared for a narrower OrderLine subtype, so the result is cast to the
        // shared holder type; this works because bind checks each line's real type before calling
        // a bind method.
        return when (viewType) {
            TYPE_GROUP -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_basket_seller, parent, false)
                SellerOrderLineViewHolder(view, onSellerClick)
            }
            TYPE_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_basket_item, parent, false)
                OfferOrderLineViewHolder(view)
            }
            TYPE_PREMIUM_GROUP -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_basket_premium_seller, parent, false)
                PremiumSellerOrderLineViewHolder(view)
            }
            TYPE_PREMIUM_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_basket_premium_item, parent, false)
                PremiumOfferOrderLineViewHolder(view)
            }
            else -> {
                // Unknown codes still get a holder, built on a bare View with no inflated layout.
                val view = View(context) // Invalid view
                InvalidOrderLineViewHolder(view)
            }
        } as OrderLineViewHolder<OrderLine>
    }

    override fun getItemViewType(position: Int): Int {
        // Premium cases come before plain groups and items because when takes the first matching
        // branch.
        return when (val orderLine = getItem(position)) {
            is OrderLine.PremiumOrderGroup -> TYPE_PREMIUM_GROUP
            is OrderLine.PremiumOrderItem -> TYPE_PREMIUM_ITEM
            is OrderLine.OrderGroup -> TYPE_GROUP
            is OrderLine.OrderItem -> TYPE_ITEM
            else -> TYPE_INVALID
        }
    }

    override fun onBindViewHolder(holder: OrderLineViewHolder<OrderLine>, position: Int) = holder.bind(getItem(position))

    class DiffCallback : DiffUtil.ItemCallback<OrderLine>() {
        // Items count as the same only when fully equal; contents count as the same when both
        // lines share a seller id or an offer id.
        override fun areItemsTheSame(oldItem: OrderLine, newItem: OrderLine) = oldItem == newItem
        override fun areContentsTheSame(oldItem: OrderLine, newItem: OrderLine) =
            isSameSeller(oldItem, newItem) || isSameProduct(oldItem, newItem)

        // If neither line is an OrderGroup, both sides are null and this returns true.
        private fun isSameSeller(oldItem: OrderLine, newItem: OrderLine) =
            (oldItem as? OrderLine.OrderGroup)?.sellerId == (newItem as? OrderLine.OrderGroup)?.sellerId

        private fun isSameProduct(oldItem: OrderLine, newItem: OrderLine) =
            (oldItem as? OrderLine.OrderItem)?.offerId == (newItem as? OrderLine.OrderItem)?.offerId
    }

    /**
     * These codes link getItemViewType to onCreateViewHolder; TYPE_INVALID falls to the else
     * branch.
     */
    companion object {
        private const val TYPE_INVALID = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_PREMIUM_GROUP = 3
        private const val TYPE_PREMIUM_ITEM = 4
    }
}
