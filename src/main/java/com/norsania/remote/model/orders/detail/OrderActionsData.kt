/*
 * Maps the JSON cancel flag through Gson, defaulting to false when absent.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderActionsData(
    @SerializedName("cancel") val cancel: Boolean = false,
)
