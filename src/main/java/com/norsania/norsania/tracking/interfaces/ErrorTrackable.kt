/*
 * Contract for reporting a payment error, carried as checkout data.
 */
package com.norsania.norsania.tracking.interfaces

import com.norsania.norsania.tracking.model.CheckoutData

interface ErrorTrackable {
    fun trackPaymentError(data: CheckoutData)
}
