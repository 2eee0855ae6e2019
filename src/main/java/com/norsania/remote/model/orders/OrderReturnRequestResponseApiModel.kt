/*
 * Holds the returnId sent back after a return request.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderReturnRequestResponseApiModel(
        @SerializedName("returnId") val returnId: String)
