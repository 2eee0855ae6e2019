/*
 * Holds a bare view for unrecognised order lines; binding it does nothing.
 */
package com.norsania.norsania.ui.checkout.basket.adapter.holder

import android.view.View
import com.norsania.norsania.ui.checkout.basket.OrderLine

class InvalidOrderLineViewHolder(itemView: View) : OrderLineViewHolder<OrderLine.OrderInvalid>(itemView)
