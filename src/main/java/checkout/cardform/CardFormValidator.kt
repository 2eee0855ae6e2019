/*
 * Validates the fields of a new-card payment form, returning each field's state with its error
 * text and flag set or cleared, paired with a pass flag. validateForm runs one check per field:
 * the inherited validateRequiredText, validateCardNumber, which ends in the Luhn checksum,
 * validateExpiry for both dropdowns, and the injected CvvInputValidator. It then copies the
 * results back into the payment method.
 */
package checkout.cardform

import app.rules.CardBrand
import com.norsania.br.R
import checkout.cvv.CvvInputValidator
import app.dropdown.DropDownInputState
import payment2.NewCardPaymentMethod
import app.form.input.NorsaniaTextInputState
import app.form.input.InputType
import ui.graphics.UiText
import core.validation.Validator

class CardFormValidator(
    private val cvvInputValidator: CvvInputValidator
) : Validator() {

    /**
     * Branches are tried in order and the first match wins, so an empty value gets the
     * empty-number message rather than the invalid one.
     */
    fun validateCardNumber(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> {
        return when {
            input.value.isEmpty() -> Pair(
                input.copy(
                    supportingText = UiText.ResourceText(R.string.checkout_new_card_empty_card_number_error),
                    isError = true
                ),
                false
            )
            // The length check applies only when the input's type is CardNumber; any other type
            // goes straight on to the Luhn check.
            input.type is InputType.CardNumber &&
                (input.type as InputType.CardNumber).cardLength != input.value.length -> Pair(
                input.copy(
                    supportingText = UiText.ResourceText(R.string.checkout_new_card_invalid_card_number),
                    isError = true
                ),
                false
            )
            !isLuhnValid(input.value) -> Pair(
                input.copy(
                    supportingText = UiText.ResourceText(R.string.checkout_new_card_invalid_card_number),
                    isError = true
                ),
                false
            )
            else -> Pair(
                input,
                true
            )
        }
    }

    /**
     * An expiry dropdown fails only when nothing is selected. The error text and isError are set
     * together and cleared together on a valid pick.
     */
    private fun DropDownInputState.validateExpiry(resId: Int): Pair<DropDownInputState, Boolean> {
        return (this.selected == null).let {
            Pair(
                this.copy(
                    supportingText = if (it) UiText.ResourceText(resId) else null,
                    isError = it
                ),
                !it
            )
        }
    }

    /**
     * Spaces are stripped first, so "4242 4242" and "42424242" give the same result. An empty
     * string sums to 0 and passes, which is why validateCardNumber rejects empty input before
     * calling this.
     */
    fun isLuhnValid(cardNumber: String): Boolean {
        val cardnumber = cardNumber.replace(" ", "")

        // Digits are counted from the right; every second one is doubled
        return cardnumber.reversed().foldIndexed(0) { index, accumulator, c ->
            val digitValue = Character.digit(c, 10)

            // Example: "4242" reversed is "2424"; indexes 0 and 2 keep 2, indexes 1 and 3 double 4
            // to 8, summing to 20, which passes. A doubled digit of 5 or more loses 9, so 7 gives
            // 14 - 9 = 5.
            val sum = when {
                index % 2 == 0 -> digitValue
                digitValue < 5 -> digitValue * 2
                else           -> digitValue * 2 - 9
            }

            accumulator + sum
        } % 10 == 0
    }

    /**
     * The expected length comes from the given brand and is compared with the raw string.
     */
    fun isValidCardNumber(cardNumber: String, cardType: CardBrand): Boolean {
        return cardType.cardNumberLength == cardNumber.length && isLuhnValid(cardNumber)
    }

    fun validateForm(state: NewCardPaymentMethod): Pair<NewCardPaymentMethod, Boolean> {
        // All five checks run before the flags are combined, so every invalid field gets its error
        // state in one pass instead of stopping at the first failure.
        val (holderState, holderIsValid) = with(state.holderName) {
            validateRequiredText(this, R.string.checkout_new_card_holder_name_error)
        }
        val (cardNumberState, cardNumberIsValid) = with(state.cardNumber) {
            validateCardNumber(this)
        }
        val (monthState, monthIsValid) = with(state.month) {
            this.validateExpiry(R.string.checkout_new_card_unselect_month_error)
        }
        val (yearState, yearIsValid) = with(state.year) {
            this.validateExpiry(R.string.checkout_new_card_unselect_year_error)
        }
        val (cvvState, cvvIsValid) = with(state.cvv) {
            cvvInputValidator.validate(this)
        }
        return Pair(
            state.copy(
                cvv = cvvState,
                cardNumber = cardNumberState,
                month = monthState,
                year = yearState,
                holderName = holderState
            ),
            // The form is valid only when every field passed its check
            listOf(
                holderIsValid,
                cardNumberIsValid,
                monthIsValid,
                yearIsValid,
                cvvIsValid
            ).all { it }
        )
    }
}
