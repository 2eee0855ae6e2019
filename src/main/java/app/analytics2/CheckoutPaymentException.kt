/*
 * Reports a checkout payment failure as an exception event whose error message is the given reason
 * string.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class CheckoutPaymentException(
    override val type: BusinessType,
    val reason: String
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "checkout",
    errorMessage = reason,
    exceptionCode = "paymentError"
)
