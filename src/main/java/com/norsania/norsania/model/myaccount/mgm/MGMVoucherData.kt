/*
 * Carries the "show_modal" flag, read by Gson from a JSON response.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

data class MGMVoucherData(
    @SerializedName("show_modal")
    val showModal: Boolean
)
