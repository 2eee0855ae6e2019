/*
 * One saved card row in the agreement list, always reporting adyenType CreditDebitCards to
 * PaymentMethodBase.
 */
package payment.agreement

import payment.PaymentMethodBase
import ui.graphics.UiText

/**
 * cardLogo is untyped, and the expiration and installment texts may be null.
 */
data class UIAgreementPaymentMethod(
    val id: String,
    val index: Int,
    override val isSelected: Boolean,
    override val title: UiText,
    val cardLogo: Any?,
    val type: String,
    val lastDigits: UiText,
    val expirationDate: UiText?,
    val installmentMessage: UiText?,
    val installmentSelected: UiText?
) : PaymentMethodBase(adyenType = "CreditDebitCards")
