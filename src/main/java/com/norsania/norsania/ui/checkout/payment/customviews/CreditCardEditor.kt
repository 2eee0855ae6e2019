/*
 * Edits a credit card's type, holder, number, expiry month and year, and CVV as a two-way view
 * over external state. bindCallbacks wires each field to report user changes, and setData pushes
 * state back in. setData writes a field only when its text differs, so the watchers fired by
 * setText do not bounce the same value back forever. Type, month and year are picked through
 * spinners opened by tapping their text fields. A touched flag for each keeps spinner selections
 * from being reported until that field has been tapped. The chosen card type also sets the maximum
 * length of the number and CVV fields.
 */
package com.norsania.norsania.ui.checkout.payment.customviews

import extensions.hideError
import extensions.notifyChanged
import extensions.setErrorState
import extensions.setTextErrorState
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import java.util.Calendar
import cards.CardType
import databinding.CreditCardBinding
import filters.HolderNameFilter
import checkout.PaymentData
import adapters.SpinnerItemAdapter

/**
 * A credit card editor.
 */
class CreditCardEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached on first access, which happens in whichever of bindCallbacks or
     * setData runs first.
     */
    private val binding: CreditCardBinding by lazy {
        CreditCardBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Card types behind the type spinner; spinner positions index into this list, and an empty
     * list means the adapter has not been set yet.
     */
    private var creditCards: List<CardType> = listOf()

    /**
     * Becomes true on the first tap of the month text and is never reset. Until then, month
     * spinner selections are ignored, such as the one a spinner fires when first laid out.
     */
    private var monthTouched = false

    /**
     * Same gate as monthTouched, for the year spinner.
     */
    private var yearTouched = false

    /**
     * Same gate, for the card type spinner.
     */
    private var cardTypeTouched = false

    /**
     * Adapts a position-only lambda to the spinner listener; losing the selection does nothing.
     */
    private class ItemSelectedListener(
        private val callback: (position: Int) -> Unit
    ) : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            callback(position)
        }

    }

    private fun attachFocusListener(view: View) {
        view.onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
            clearErrorOnFocusLost(view, focused)
        }
    }

    /**
     * Hides the field's error once it loses focus; gaining focus leaves the error as it is.
     */
    private fun clearErrorOnFocusLost(view: View?, focused: Boolean) {
        if (!focused && view != null) view.hideError()
    }

    /**
     * Caps the CVV length by the selected type, falling back to CardType.ANOTHER when none is
     * chosen, then syncs the text and error state.
     */
    private fun updateCvv(cardTypeSelected: CardType?, cvv: Pair<String, Boolean?>) {
        binding.cvvEditor.apply {
            val cvvLength = cardTypeSelected?.cvvLength ?: CardType.ANOTHER.cvvLength
            val maxLength = InputFilter
                .LengthFilter(cvvLength)

            // Replaces any earlier filter, so a type change grows or shrinks the limit instead of
            // stacking limits.
            filters = arrayOf(maxLength)

            //Prevents infinite loop
            if (text.toString() != cvv.first) {
                setText(cvv.first)
            }

            setErrorState(cvv.second)
        }
    }

    /**
     * Same scheme as updateCvv, using the type's number length.
     */
    private fun updateCardNumber(cardTypeSelected: CardType?, cardNumber: Pair<String, Boolean?>) {
        binding.numberEditor.apply {
            val cardNumberLength = cardTypeSelected?.numberLength ?: CardType.ANOTHER.numberLength
            val maxLength = InputFilter
                .LengthFilter(cardNumberLength)

            filters = arrayOf(maxLength)

            //Prevents infinite loop
            if (text.toString() != cardNumber.first) {
                setText(cardNumber.first)
            }

            setErrorState(cardNumber.second)
        }
    }

    /**
     * Marks the card type as touched before opening the spinner, so the selection that follows is
     * reported.
     */
    private fun onCardTypeClicked(view: View) {
        cardTypeTouched = true
        binding.cardTypeSpinner.performClick()
    }

    /**
     * The spinner adapter is built from the first non-empty card list only, and later lists are
     * ignored. If every list passed is empty, the adapter is replaced with an empty one on each
     * call.
     */
    private fun updateCardType(creditCards: List<CardType>, creditCardType: Pair<CardType?, Boolean?>) {
        binding.apply {
            //Set list data only for first time
            if (this@CreditCardEditor.creditCards.isEmpty()) {
                cardTypeSpinner.apply {
                    adapter = SpinnerItemAdapter(
                            context, creditCards.map { it.name }
                    )
                }

                this@CreditCardEditor.creditCards = creditCards
            }

            // With no type chosen, the text field is cleared to an empty string.
            val selectedCardTypeName = creditCardType.first?.name ?: ""

            //Prevents infinite loop
            if (cardTypeText.text.toString() != selectedCardTypeName) {
                cardTypeText.setText(selectedCardTypeName)
            }

            cardTypeText.setTextErrorState(creditCardType.second)
        }
    }

    private fun onMonthClicked(view: View) {
        monthTouched = true
        binding.monthSpinner.performClick()
    }

    private fun onYearClicked(view: View) {
        yearTouched = true
        binding.yearSpinner.performClick()
    }

    private fun setCVVEditor(
        onCVVChanged: (cvv: String) -> Unit
    ) {
        binding.cvvEditor.apply {
            attachFocusListener(this)
            addTextChangedListener(CvvTextWatcher(this, onCVVChanged))
        }
    }

    private fun setCardNumberEditor(
        onCardNumberChanged: (cardNumber: String) -> Unit
    ) {
        binding.numberEditor.apply {
            attachFocusListener(this)
            addTextChangedListener(CardNumberTextWatcher(this, onCardNumberChanged))
        }
    }

    private fun setCardTypeEditor(
        onCardTypeSelected: (cardType: CardType) -> Unit
    ) {
        binding.apply {
            cardTypeSpinner.onItemSelectedListener = ItemSelectedListener { position ->
                if (cardTypeTouched) {
                    // Position indexes creditCards, which holds the same list the adapter was
                    // built from in updateCardType.
                    creditCards[position]
                        .let { selectedCardType ->
                            onCardTypeSelected(selectedCardType)

                            // The chosen name is written straight into the field after the
                            // callback runs, then notifyChanged is called on it.
                            cardTypeText
                                .apply {
                                    text = selectedCardType.name
                                }
                                .also { it.notifyChanged() }
                        }
                }
            }

            cardTypeText.setOnClickListener(::onCardTypeClicked)
        }
    }

    private fun setHolderData(holder: Pair<String, Boolean?>) {
        binding.holderEditor.apply {
            //Prevents infinite loop
            if (text.toString() != holder.first) {
                setText(holder.first)
            }

            setErrorState(holder.second)
        }
    }

    private fun setHolderEditor(
        onHolderNameChanged: (name: String) -> Unit
    ) {
        binding.holderEditor.apply {
            // Replaces any existing filters, so holder input passes only through
            // HolderNameFilter's filter.
            filters = arrayOf(HolderNameFilter().createFilter())
            attachFocusListener(this)
            addTextChangedListener(HolderNameTextWatcher(this, onHolderNameChanged))
        }
    }

    private fun setMonthData(month: Pair<String, Boolean?>) {
        binding.monthText.apply {
            //Prevents infinite loop
            if (text.toString() != month.first) {
                setText(month.first)
            }

            setTextErrorState(month.second)
        }
    }

    private fun setMonthEditor(
        onMonthSelected: (month: String) -> Unit
    ) {
        binding.apply {
            monthSpinner.apply {

                // Month labels come from a string array resource; the reported month is the label
                // itself, not an index.
                val monthNames = resources.getStringArray(2130903044)

                adapter = SpinnerItemAdapter(
                        context, monthNames
                )

                onItemSelectedListener = ItemSelectedListener { position ->
                    if (monthTouched) {
                        monthNames[position]
                            .let { selectedMonth ->
                                onMonthSelected(selectedMonth)

                                monthText
                                    .apply {
                                        text = selectedMonth
                                    }
                                    .also { it.notifyChanged() }
                            }
                    }
                }
            }

            monthText.setOnClickListener(::onMonthClicked)
        }
    }

    private fun setYearData(year: Pair<String, Boolean?>) {
        binding.yearText.apply {
            //Prevents infinite loop
            if (text.toString() != year.first) {
                setText(year.first)
            }

            setTextErrorState(year.second)
        }
    }

    private fun setYearEditor(
        onYearSelected: (month: String) -> Unit
    ) {
        binding.apply {
            yearSpinner.apply {

                // Twenty-six entries, from the current year to 25 years ahead: for a current year
                // Y the list is Y, Y+1, up to Y+25. The list is built once, when the editor is
                // bound.
                val yearNames = (0..25)
                    .map { toAdd -> Calendar.getInstance().get(Calendar.YEAR) + toAdd }
                    .map { year -> "$year" }

                adapter = SpinnerItemAdapter(
                        context, yearNames
                )

                onItemSelectedListener = ItemSelectedListener { position ->
                    if (yearTouched) {
                        yearNames[position]
                            .let { selectedYear ->
                                onYearSelected(selectedYear)

                                yearText
                                    .apply {
                                        text = selectedYear
                                    }
                                    .also { it.notifyChanged() }
                            }
                    }
                }
            }

            yearText.setOnClickListener(::onYearClicked)
        }
    }

    /**
     * Bind form callbacks.
     */
    fun bindCallbacks(
        onCVVChanged: (cvv: String) -> Unit,
        onHolderNameChanged: (name: String) -> Unit,
        onCardNumberChanged: (cardNumber: String) -> Unit,
        onMonthSelected: (month: String) -> Unit,
        onYearSelected: (month: String) -> Unit,
        onCardTypeSelected: (cardType: CardType) -> Unit
    ) {
        // Each call adds new text watchers rather than replacing them, so calling it twice makes
        // every typed edit reach the callbacks twice. The spinner and click listeners, by
        // contrast, are simply replaced.
        setCardTypeEditor(onCardTypeSelected)

        setHolderEditor(onHolderNameChanged)

        setCardNumberEditor(onCardNumberChanged)

        setMonthEditor(onMonthSelected)

        setYearEditor(onYearSelected)

        setCVVEditor(onCVVChanged)
    }

    /**
     * Set form data.
     */
    fun setData(creditCard: PaymentData.CreditCard) {
        // Number and CVV limits are read from creditCard.cardType directly, so they match the type
        // applied in this same call. Once callbacks are bound, each setText here fires a watcher,
        // which is why every field update skips text that is already equal.
        updateCardType(creditCard.cardTypes, creditCard.cardType)

        setHolderData(creditCard.holder)

        updateCardNumber(creditCard.cardType.first, creditCard.number)

        setMonthData(creditCard.month)

        setYearData(creditCard.year)

        updateCvv(creditCard.cardType.first, creditCard.cvv)
    }

}
