/*
 * Serializable callback that reports which pickup date position was chosen.
 */
package com.norsania.presentation.myaccount.orders.returnflow.behaviours

import java.io.Serializable

interface OnPickupDetailsSelectedBehaviour : Serializable {

    fun onPickupDetailsSelected(selectedDatePosition: Int = 0)

}
