/*
 * Describes one product option by its type, optional name and list of
 * TorrotiaProductOptionValueRemote entries; all three fields are mutable vars.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductOptionRemote(
    @SerializedName("type") var type: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("values") var values: List<TorrotiaProductOptionValueRemote> = emptyList()
)
