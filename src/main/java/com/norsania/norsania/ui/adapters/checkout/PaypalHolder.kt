/*
 * Fills the shared payment-method cell with a PayPal account's name, its card_number text and its
 * checked state. Taps on either the row or the radio reach the click listener, while long presses
 * are listened for on the row only.
 */
package com.norsania.norsania.ui.adapters.checkout

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.model.basket.mycart.PayPalAccountBean
import android.widget.TextView
import com.norsania.norsania.R

class PaypalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(account: PayPalAccountBean, selected: Boolean) {
        with(itemView) {
            findViewById<TextView>(R.id.checkout_payment_method_name).text = account.name
            findViewById<TextView>(R.id.element_info).text = account.card_number
            (findViewById<View>(R.id.checkout_payment_method_radio) as RadioButton).isChecked = selected
        }
    }

    fun setOnClickListener(listener: (View) -> (Unit)) {
        itemView.findViewById<View>(R.id.checkout_payment_method_radio).setOnClickListener { listener(it) }
        itemView.setOnClickListener { listener(it) }
    }

    /**
     * The listener is set only on the row, so a long press on the radio does not reach it.
     */
    fun setOnLongClickListener(listener: (View.OnLongClickListener)) {
        itemView.setOnLongClickListener(listener)
    }
}
