/*
 * Holds one payment agreement's card data as plain values; every field except id defaults to empty
 * text, zero or CardBrand.ANOTHER.
 */
package payment3

import app.payment.model.CardBrand

data class PaymentAgreementEntity(
    val id: String,
    val holder: String = "",
    val bin: String = "",
    val last: String = "",
    val cseKey: String = "",
    val pspName: String = "",
    val cseDate: String = "",
    val expiredDate: String = "",
    val isCVVVisible: Int = 0,
    val type: CardBrand = CardBrand.ANOTHER,
    val isSelected: Int = 0
)
