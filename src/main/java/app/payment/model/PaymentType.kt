package app.payment.model

sealed class PaymentType(val key: String) {

    data class NewCard(
        val hasMinimumToInstallments: Boolean = true,
        val installments: List<Any> = emptyList(),
    ) : PaymentType("PAYMENT_TYPE_CARD")

    data class PaymentAgreement(
        val id: String?,
        val hasMinimumToInstallments: Boolean = true,
        val installments: List<Any> = emptyList(),
    ) : PaymentType("PAYMENT_TYPE_CARD_EXPRESS")

    /**
     * Solneno and Pix carry no per-selection data, so each is a single shared instance; the card
     * types keep installment options.
     */
    data object Solneno : PaymentType("PAYMENT_TYPE_SOLNENO")

    data object Pix : PaymentType("PAYMENT_TYPE_PIX")
}
