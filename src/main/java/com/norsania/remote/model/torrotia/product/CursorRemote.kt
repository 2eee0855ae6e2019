/*
 * Gson fills the optional previous and next values from JSON keys of the same name, and either
 * stays null when the key is absent.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CursorRemote(
    @SerializedName("previous") val previous: Int? = null,
    @SerializedName("next") val next: Int? = null
)
