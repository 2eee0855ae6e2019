/*
 * Maps the JSON show_modal flag through Gson into a kept data class.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MGMVoucherData(
    @SerializedName("show_modal") val showModal: Boolean
)
