/*
 * Wraps one flag saying whether a payment's CVV field is shown.
 */
package com.norsania.norsania.model.checkout.payments

data class CvvVisibility(
    val cvvIsVisible: Boolean
)
