/*
 * Open base type for provider request headers; only a Malga variant exists, so
 * PspKeyRemote.pspHeaders returns null for every other provider.
 */
package com.norsania.remote.model.checkout.psp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class PspKeyHeaderRemote {
    @Keep
    data class MalgaKeyHeaderRemote(
        @SerializedName("public_key")
        val publicKey: String,
        @SerializedName("client_id")
        val clientId: String,
    ) : PspKeyHeaderRemote()
}
