/*
 * Set of return reason options with a placeholder copy id; both parameters default to empty, so
 * Kotlin callers may leave either out.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

data class OrderReturnReasonsApiModel(
    @SerializedName("placeholderCopyId")
    val placeholderCopyId: String? = "",
    @SerializedName("options")
    val options: List<OrderReturnReasonApiModel>? = listOf()
)
