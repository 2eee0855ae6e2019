/*
 * Gson-mapped body that carries one privacy version string from the "privacyVersion" JSON field.
 */
package com.norsania.remote.model.checkout.privacy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivacyVersionRemote(
    @SerializedName("privacyVersion")
    val privacyVersion: String,
)
