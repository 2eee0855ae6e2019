/*
 * A card-payment view that lets the shopper pick an installment plan from a spinner. setup() reads
 * an InstallmentsState and shows one of three layouts: an enter-card prompt, the spinner with an
 * optional advert, or nothing at all. When the spinner is built, InstallmentsSpinnerListener
 * handles each selection. It maps the position back to its Installment, refreshes the note and
 * total, then passes the choice to the callback registered with setOnInstallmentSelectedListener.
 */
package com.norsania.norsania.ui.checkout.payment.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import checkout.InstallmentsState
import com.norsania.norsania.R
import com.norsania.norsania.databinding.InstallmentsViewBinding
import com.norsania.norsania.extensions.convertToHtml
import model.Installment
import spinner.InstallmentSpinnerAdapter

class InstallmentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable but assigned in init, and every later access goes through binding?.let, so a null
     * binding would turn each method into a no-op.
     */
    private var binding: InstallmentsViewBinding? = null

    /**
     * Read on every selection, so the listener can be registered at any point before the user
     * picks; while it is null, selections only update the note.
     */
    private var onInstallmentSelected: ((installment: Installment) -> Unit)? = null


    init {
        binding = InstallmentsViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The advert text is set only once, here; setup() later toggles just its visibility.
        binding?.checkoutInstallmentsTextAdvert?.text = context.getString(R.string.checkout_installments_advert).convertToHtml()
    }

    private fun updateNote(installment: Installment, hideNote: Boolean) {
        binding?.let {
            when {
                // hideNote takes precedence over the type, so a CI installment at spinner position
                // 0 still has its note and total hidden.
                hideNote || Installment.Type.CI != installment.type -> {
                    it.checkoutInstallmentsNoteText.visibility = View.GONE
                    it.totalWithImpostContainer.visibility = View.GONE
                }
                // Only CI installments show a note and a total; any other type hides both.
                Installment.Type.CI == installment.type -> {
                    it.checkoutInstallmentsNoteText.text = installment.note
                    it.checkoutInstallmentsNoteText.visibility = View.VISIBLE
                    it.totalWithImpostContainer.visibility = View.VISIBLE
                    it.totalWithImpost.text = "${context.getString(R.string.total_with_impost).convertToHtml()}: ${installment.amount}"
                }
            }
        }

    }


    private fun setupSpinner(spinner: Spinner, installments: List<Installment>) {
        // Labels are mapped in list order, so adapter position n always corresponds to
        // installments[n], which the listener depends on.
        spinner.adapter = InstallmentSpinnerAdapter(spinner.context, installments.map { it.label.convertToHtml() })
        spinner.visibility = View.VISIBLE
        spinner.onItemSelectedListener = InstallmentsSpinnerListener(installments) { installment, index ->
            updateNote(installment, index == 0)
            onInstallmentSelected?.invoke(installment)
        }
    }

    fun setOnInstallmentSelectedListener(onInstallmentSelected: (installment: Installment) -> Unit) {
        this.onInstallmentSelected = onInstallmentSelected
    }

    fun setup(installments: InstallmentsState) {
        binding?.let {
            when {
                // The branches are tested in order, so a missing card wins even when installments
                // exist, and the spinner is hidden.
                !installments.hasCard -> {
                    it.checkoutInstallmentsTextEnterCard.text = context.getString(R.string.checkout_enter_card)
                    it.checkoutInstallmentsTextEnterCard.visibility = View.VISIBLE
                    it.checkoutInstallments.visibility = View.GONE
                }
                installments.hasInstallments -> {
                    // The spinner is rebuilt only while nothing is selected, so later setup calls
                    // keep the existing adapter, listener and selection.
                    if (installments.selectedInstallment == null) {
                        setupSpinner(it.checkoutInstallments, installments.installmentList)
                    }
                    it.checkoutInstallments.visibility = View.VISIBLE
                    it.checkoutInstallmentsTextEnterCard.visibility = View.GONE
                    // The advert shows only when at least one installment has type SI; an empty
                    // list hides it.
                    it.checkoutInstallmentsTextAdvert.visibility = if (installments.installmentList.any { i -> i.type == Installment.Type.SI }) View.VISIBLE else View.GONE
                }
                else -> {
                    // A card is present but has no installments, so the spinner, prompt and advert
                    // are all hidden.
                    it.checkoutInstallments.visibility = View.GONE
                    it.checkoutInstallmentsTextEnterCard.visibility = View.GONE
                    it.checkoutInstallmentsTextAdvert.visibility = View.GONE
                }
            }
        }
    }

    private inner class InstallmentsSpinnerListener(
        private val installments: List<Installment>,
        private val onInstallmentSelected: (installment: Installment, index: Int) -> Unit
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // position indexes the same list the adapter labels were built from, in the same
            // order.
            val installment = installments[position]
            onInstallmentSelected(installment, position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // No implementation needed
        }
    }
}
