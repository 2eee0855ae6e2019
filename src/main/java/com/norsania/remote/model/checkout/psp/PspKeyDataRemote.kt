/*
 * Open base type for provider key payloads: PspKeyRemote.pspData returns one of the two nested
 * subclasses, chosen by provider and filled from snake_case JSON fields.
 */
package com.norsania.remote.model.checkout.psp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class PspKeyDataRemote {
    @Keep
    data class MalgaKeyDataRemote(
        @SerializedName("public_key")
        val publicKey: String,
        @SerializedName("client_id")
        val clientId: String,
    ) : PspKeyDataRemote()

    @Keep
    data class AdyenKeyDataRemote(
        @SerializedName("encrypted_token")
        val encryptedToken: String,
    ) : PspKeyDataRemote()
}
