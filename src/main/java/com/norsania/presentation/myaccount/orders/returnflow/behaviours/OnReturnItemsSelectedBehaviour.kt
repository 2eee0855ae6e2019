/*
 * Serializable callback that delivers the chosen returnable lines together with their total amount
 * as a Float.
 */
package com.norsania.presentation.myaccount.orders.returnflow.behaviours

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import java.io.Serializable

interface OnReturnItemsSelectedBehaviour : Serializable {

    fun onItemsSelected(selectedReturnableLines: List<SelectedReturnableRowModel>, totalAmount: Float)

}
