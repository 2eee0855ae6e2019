/*
 * Injectable toggle for checkout order items whose isEnabled always returns true.
 */
package com.norsania.norsania.domain.experiments

import javax.inject.Inject

class CheckoutOrderItemsExperiment @Inject constructor() {
    fun isEnabled(): Boolean = true
}
