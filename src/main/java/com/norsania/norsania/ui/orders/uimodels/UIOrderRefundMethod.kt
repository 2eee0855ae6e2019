/*
 * Holds one refund option: its id, display label and whether it is currently selected.
 */
package com.norsania.norsania.ui.orders.uimodels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UIOrderRefundMethod(
    val id: Int,
    val label: String,
    val isSelected: Boolean = false
) : Parcelable
