/*
 * One option value: a name plus optional data text, both mutable and mapped from JSON.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductOptionValueRemote(
    @SerializedName("name") var name: String = "",
    @SerializedName("data") var data: String? = null
)
