/*
 * Response body that holds returnId, typed as a non-null String.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

data class OrderReturnRequestResponseApiModel(
    @SerializedName("returnId")
    val returnId: String
)
