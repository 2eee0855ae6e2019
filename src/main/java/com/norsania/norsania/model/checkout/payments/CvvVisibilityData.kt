/*
 * Maps each string key to its own CVV visibility flag.
 */
package com.norsania.norsania.model.checkout.payments

data class CvvVisibilityData(
    val cvv: Map<String, CvvVisibility>,
)
