/*
 * Bundles an order's refund options with a title and two flags; every field defaults, so an empty
 * instance can be built.
 */
package com.norsania.norsania.ui.orders.uimodels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UISelectRefundMethods(
    val bonusable: Boolean = false,
    val title: String = "",
    val requiredCPF: Boolean = false,
    val refundMethods: List<UIOrderRefundMethod> = listOf()
) : Parcelable
