/*
 * Shows PayPal accounts as a single-selection list whose selected index starts at -1 (none) unless
 * the caller passes one in. Clicking a different row rebinds the old and new rows and passes the
 * account to onPaypalSelected. A long press passes the account to onLongClick and consumes the
 * event. The account list is fixed for the adapter's lifetime, because it offers no way to replace
 * items.
 */
package com.norsania.norsania.ui.adapters.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.model.basket.mycart.PayPalAccountBean

abstract class PaypalAdapter(private val paypalAccounts: List<PayPalAccountBean>, private var selectedPosition: Int = -1) : RecyclerView.Adapter<PaypalHolder>() {

    /**
     * Nothing is rebound when no account is selected.
     */
    fun deselectAccounts() {
        if (selectedPosition > -1) {
            val previousSelected = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previousSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaypalHolder {

        val inflater = LayoutInflater.from(parent.context)
        val itemView: View = inflater.inflate(R.layout.cell_checkout_payment_method, parent, false)

        val holder = PaypalHolder(itemView)
        holder.setOnClickListener {
            onItemSelected(holder.adapterPosition)
        }

        holder.setOnLongClickListener(View.OnLongClickListener {
            // The long press is consumed even when the holder has no position.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@OnLongClickListener true
            onLongClick(paypalAccounts[holder.adapterPosition])
            return@OnLongClickListener true
        })

        return holder
    }

    override fun onBindViewHolder(holder: PaypalHolder, position: Int) {
        holder.bind(paypalAccounts[position], selectedPosition == position)
    }

    override fun getItemCount(): Int {
        return paypalAccounts.size
    }

    /**
     * Tapping the already-selected row again does nothing, so onPaypalSelected fires only when the
     * selection changes.
     */
    private fun onItemSelected(position: Int) {
        if (position != selectedPosition) {
            val selected: PayPalAccountBean = paypalAccounts[position]
            val previousSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
            onPaypalSelected(selected)
        }
    }

    abstract fun onPaypalSelected(paypalAccount: PayPalAccountBean)
    abstract fun onLongClick(paypalAccount: PayPalAccountBean)
}
