/*
 * Holds one named product specification read from JSON, with a nullable list of its values.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductSpecificationRemote(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("values")
    var values: List<String>? = null
)
