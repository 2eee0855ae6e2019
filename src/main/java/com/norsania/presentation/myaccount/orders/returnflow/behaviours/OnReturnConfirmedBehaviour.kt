/*
 * Serializable callback signalling that the user has confirmed the return.
 */
package com.norsania.presentation.myaccount.orders.returnflow.behaviours

import java.io.Serializable

interface OnReturnConfirmedBehaviour : Serializable {

    fun onReturnConfirmed()

}
