/*
 * Card entry state; every field has a default, so a blank card needs no arguments.
 */
package app.rules

/**
 * PaymentMethod receives the selected brand's label, or an empty name when no brand is chosen,
 * plus the fixed string "cards".
 */
data class NewCreditCard(
    val cvv: String = "",
    val cardNumber: String = "",
    val month: String = "",
    val year: String = "",
    val cardTypeSelected: CardBrand? = null,
    val holder: String = "",
    val saveCreditCard: Boolean = false,
    val hasPremiumInBasket: Boolean = false,
    val installments: List<PaymentInstallment> = emptyList(),
    val hasMinimumToInstallment: Boolean = true,
    val isSelected: Boolean = false
) : PaymentMethod(cardTypeSelected?.label ?: "", "cards")
