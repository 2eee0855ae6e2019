/*
 * Wraps the list of Pix authorization entries read from paymentAuthorizationAppCollection, which
 * is empty by default.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class VTEXPixRemote(
    @SerializedName(value = "paymentAuthorizationAppCollection")
    val paymentAuthorizationAppCollection: List<VTEXPixAuthorizationCollection> = emptyList()
)
