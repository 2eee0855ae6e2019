/*
 * Fills one list row for a saved payment agreement: the selection radio, the holder name, the card
 * description, an expiry line and a CVV field. The adapter calls addTextWatcher once after it
 * creates the holder, and then calls bind each time the row is reused. bind takes the stored
 * watcher off the CVV field while it writes the agreement's own CVV, so filling in the row sends
 * no edit back to the adapter. Click and long-click listeners are set on both the row and its
 * radio, so either one reports the same event.
 */
package com.norsania.norsania.ui.adapters.checkout

import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.model.checkout.payments.PaymentAgreement
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView

class AgreementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The single watcher attached to the CVV field. It is kept so that addTextWatcher can replace
     * it and bind can detach it while it writes text.
     */
    private var cvvWatcher: TextWatcher? = null

    fun bind(paymentAgreement: PaymentAgreement, selected: Boolean) {
        with(itemView) {
            (findViewById<View>(R.id.checkout_payment_method_radio) as? RadioButton)?.isChecked = selected
            findViewById<TextView>(R.id.agreement_holder).text = paymentAgreement.holder.capitalize()
            findViewById<TextView>(R.id.agreement_description).text = context.getString(
                R.string.checkout_payment_card_ending,
                paymentAgreement.agent,
                paymentAgreement.last
            )

            findViewById<TextView>(R.id.agreement_expired_date).text = context.getString(R.string.common_expiresthe, paymentAgreement.date)
            findViewById<TextView>(R.id.agreement_expired_date).visibility = View.VISIBLE

            // The CVV field shows only on the selected row, and only when the agreement asks for a
            // CVV; GONE leaves no empty space in other rows.
            findViewById<EditText>(R.id.agreement_cvv).visibility = if (selected && paymentAgreement.cvvIsVisible) View.VISIBLE else View.GONE
            // Caps what the user can type at cvvLength; with a cvvLength of 3, a fourth digit is
            // rejected.
            findViewById<EditText>(R.id.agreement_cvv).filters = arrayOf(InputFilter.LengthFilter(paymentAgreement.cvvLength))
            // The field shows this agreement's own CVV; the watcher is detached meanwhile so the
            // rebind writes nothing back.
            val cvvField = findViewById<EditText>(R.id.agreement_cvv)
            cvvWatcher?.let { cvvField.removeTextChangedListener(it) }
            cvvField.setText(paymentAgreement.cvv)
            cvvWatcher?.let { cvvField.addTextChangedListener(it) }
        }
    }

    /**
     * The same listener goes on the row and on the radio, so tapping either one selects the row.
     */
    fun setOnClickListener(listener: (View) -> (Unit)) {
        itemView.setOnClickListener { listener(it) }
        itemView.findViewById<View>(R.id.checkout_payment_method_radio).setOnClickListener { listener(it) }
    }

    fun setOnLongClickListener(listener: (View) -> (Boolean)) {
        itemView.setOnLongClickListener { listener(it) }
        itemView.findViewById<View>(R.id.checkout_payment_method_radio).setOnLongClickListener { listener(it) }
    }

    /**
     * Any earlier watcher is removed first, so at most one watcher ever listens to the field.
     */
    fun addTextWatcher(watcher: TextWatcher) {
        val cvvField = itemView.findViewById<EditText>(R.id.agreement_cvv)
        cvvWatcher?.let { cvvField.removeTextChangedListener(it) }
        cvvWatcher = watcher
        cvvField.addTextChangedListener(watcher)
    }
}
