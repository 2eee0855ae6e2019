/*
 * Describes one return reason read from JSON, where optionList holds an OrderReturnReasonsApiModel
 * whose options are again reasons, so reasons can nest as a tree.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderReturnReasonApiModel(
        @SerializedName("id") val id: Int?,
        @SerializedName("titleCopyId") val titleCopyId: String?,
        @SerializedName("extraInfoPlaceholderCopyId") val extraInfoPlaceholderCopyId: String?,
        @SerializedName("optionList") val optionList: OrderReturnReasonsApiModel?
)
