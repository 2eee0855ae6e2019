/*
 * Gson maps the JSON tokenId field onto the token property.
 */
package com.norsania.remote.model.checkout.psp.malga

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCardTokenRemote(
    @SerializedName("tokenId")
    val token: String
)
