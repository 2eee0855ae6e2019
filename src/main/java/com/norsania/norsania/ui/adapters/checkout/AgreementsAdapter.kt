/*
 * Shows saved payment agreements as a single-selection list and leaves the selection,
 * ready-to-pay, modified and delete-prompt reactions to a subclass. The selection is held as
 * selectedPosition. A preselected agreement passed to the constructor or to setItems is matched by
 * id during binding, turned into a position once, and then cleared. Text typed in a row's CVV
 * field goes through that holder's watcher into onCvvFiled, which stores it on the agreement
 * object. setCvvVisibility changes agreements in place by id and rebinds only the rows that
 * changed.
 */
package com.norsania.norsania.ui.adapters.checkout

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.model.checkout.payments.CvvVisibility
import com.norsania.norsania.model.checkout.payments.PaymentAgreement

abstract class AgreementsAdapter(
    private val paymentAgreements: MutableList<PaymentAgreement>,
    private var agreementSelected: PaymentAgreement?
) : RecyclerView.Adapter<AgreementViewHolder>() {

    /**
     * -1 means no row is selected.
     */
    private var selectedPosition: Int = -1

    /**
     * The previous row is rebound so that its radio unchecks and its CVV field hides.
     */
    fun deselectAgreements() {
        val previousSelected = selectedPosition
        selectedPosition = -1
        notifyItemChanged(previousSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val itemView: View = inflater.inflate(R.layout.layout_payment_agreement_item, parent, false)

        val holder = AgreementViewHolder(itemView)
        // The position is read through adapterPosition when the click happens, because a holder is
        // reused for different rows.
        holder.setOnClickListener {
            onItemSelected(holder.adapterPosition)
        }

        holder.setOnLongClickListener {
            // Returns false, so the long press is reported as not consumed.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            showDeleteAgreementAlert(paymentAgreements[holder.adapterPosition])
            false
        }

        // One watcher is created per holder. It keeps working across rebinds because bind only
        // detaches it while the text is being set.
        holder.addTextWatcher(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onCvvFiled(holder.adapterPosition, s.toString())
            }
        })

        return holder
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        paymentAgreements.getOrNull(position)?.let {
            // Example: if agreementSelected has the id of the item at position 2, the first bind
            // of row 2 sets selectedPosition to 2 and clears agreementSelected. Later binds then
            // follow the user's choice instead of the preset.
            if (agreementSelected?.id == it.id) {
                selectedPosition = holder.adapterPosition
                agreementSelected = null
            }
            holder.bind(it, selectedPosition == position)
        }
    }

    override fun getItemCount(): Int {
        return paymentAgreements.size
    }

    /**
     * Picking the row that is already selected does nothing. Otherwise, both the old row and the
     * new row are rebound, onSelectAgreement runs, and onAgreementSelectedWithCvv also runs if the
     * agreement is already complete.
     */
    fun onItemSelected(position: Int) {
        if (position != selectedPosition) {
            val selected: PaymentAgreement = paymentAgreements[position]
            val previousSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
            onSelectAgreement(selected)

            if (isAgreementSelectedWithCvvFilled(selected)) {
                onAgreementSelectedWithCvv(selected)
            }
        }
    }

    /**
     * True when no CVV is needed, or when one is needed and is not empty. Only emptiness is
     * checked here, so "12" counts as filled even when cvvLength is 3.
     */
    private fun isAgreementSelectedWithCvvFilled(paymentAgreement: PaymentAgreement): Boolean {
        return (paymentAgreement.cvvIsVisible && !TextUtils.isEmpty(paymentAgreement.cvv)) || !paymentAgreement.cvvIsVisible
    }

    /**
     * With a cvvLength of 3, typing "12" reports onAgreementModified and typing "123" reports
     * onAgreementSelectedWithCvv. The text is stored on the agreement either way.
     */
    fun onCvvFiled(position: Int, cvv: String) {
        paymentAgreements.getOrNull(position)?.let {
            it.cvv = cvv

            if (it.cvvLength == cvv.length) { // If length matches -> CvvFiled ready to pay with agreement
                onAgreementSelectedWithCvv(it)
            } else {
                onAgreementModified(it)
            }
        }
    }

    /**
     * Agreements whose id is not in the map keep their current visibility and are not rebound.
     */
    fun setCvvVisibility(mapVisibility: Map<String, CvvVisibility>) {
        paymentAgreements.forEachIndexed { index, agreement ->
            mapVisibility[agreement.id]?.let {
                agreement.cvvIsVisible = it.cvvIsVisible
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The new items are copied into the adapter's own list. selectedPosition is reset so that
     * selectedAgreement is matched again by id on the next bind.
     */
    fun setItems(newAgreements: List<PaymentAgreement>, selectedAgreement: PaymentAgreement?) {
        paymentAgreements.clear()
        paymentAgreements.addAll(newAgreements.toMutableList())
        agreementSelected = selectedAgreement
        selectedPosition = -1
        notifyDataSetChanged()
    }

    abstract fun onSelectAgreement(paymentAgreement: PaymentAgreement)
    abstract fun onAgreementSelectedWithCvv(paymentAgreement: PaymentAgreement)
    abstract fun onAgreementModified(paymentAgreement: PaymentAgreement)
    abstract fun showDeleteAgreementAlert(paymentAgreement: PaymentAgreement)
}
