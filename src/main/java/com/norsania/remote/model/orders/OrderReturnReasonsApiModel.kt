/*
 * Groups nested return reasons under one placeholder copy id.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep the
 * empty defaults.
 */
@Keep
data class OrderReturnReasonsApiModel(
        @SerializedName("placeholderCopyId") val placeholderCopyId: String? = "",
        @SerializedName("options") val options: List<OrderReturnReasonApiModel>? = emptyList()
)
