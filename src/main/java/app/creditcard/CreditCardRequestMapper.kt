/*
 * Turns the new-card form state into request models. toCardRequest copies the field values into a
 * NewCreditCard and derives the card brand from the number. toSubmitRequest wraps that card as a
 * CheckoutRequest's payment method.
 */
package app.creditcard

import app.rules.CheckoutRequest
import app.rules.NewCreditCard
import cards.CreditCardMapper
import payment2.NewCardPaymentMethod

class CreditCardRequestMapper(private val creditCardMapper: CreditCardMapper) {

    /**
     * Month and year become empty strings when no dropdown item is selected.
     */
    fun toCardRequest(uiNewCard: NewCardPaymentMethod) = NewCreditCard(
        cvv = uiNewCard.cvv.value,
        cardNumber = uiNewCard.cardNumber.value,
        month = uiNewCard.month.selected?.value.orEmpty(),
        year = uiNewCard.year.selected?.value.orEmpty(),
        cardTypeSelected = creditCardMapper.getCardBrand(uiNewCard.cardNumber.value),
        holder = uiNewCard.holderName.value,
        saveCreditCard = uiNewCard.saveCardCheckbox.isChecked,
        isSelected = uiNewCard.isSelected,

    )

    fun toSubmitRequest(newCard: NewCardPaymentMethod) = CheckoutRequest(
        paymentMethod = toCardRequest(
            newCard
        ),
    )
}
