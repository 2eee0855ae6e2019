/*
 * Return reason from the API with title and placeholder copy ids; optionList holds further
 * reasons, so reasons can nest to any depth.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

data class OrderReturnReasonApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("titleCopyId")
    val titleCopyId: String?,
    @SerializedName("extraInfoPlaceholderCopyId")
    val extraInfoPlaceholderCopyId: String?,
    @SerializedName("optionList")
    val optionList: OrderReturnReasonsApiModel?
)
