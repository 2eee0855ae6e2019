/*
 * Parcelable return entry holding a date, an id and a status message; ReturnOrderDetailDialog
 * receives an array of these.
 */
package com.norsania.norsania.ui.orders.detail.uievents

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UIOrderReturnModel(
    val date: String,
    val id: Long,
    val statusMessage: UIStatusMessage = UIStatusMessage()
) : Parcelable
