/*
 * Describes a saved card as a payment method under key "cards", labelled with its brand's label.
 */
package app.rules

/**
 * A null type yields an empty label.
 */
data class CreditCardAgreement(
    val index: Int = 0,
    val agreementId: String = "",
    val agent: String = "",
    val holder: String = "",
    val bin: String = "",
    val last: String = "",
    val expiredDate: String = "",
    val isCVVVisible: Boolean = false,
    val cvv: String = "",
    val type: CardBrand? = null,
    val installments: List<Any> = listOf(),
    val hasMinimumToInstallment: Boolean = true,
    val isSelected: Boolean = false,
) : PaymentMethod(
    label = type?.label ?: ""
    , key = "cards"
)
