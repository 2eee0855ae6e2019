/*
 * Holds a seller read from JSON; id is non-nullable, while name defaults to null.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductSellerRemote(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String? = null
)
