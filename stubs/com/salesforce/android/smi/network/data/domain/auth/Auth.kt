// Stand-in for the Salesforce In-App Messaging SDK (not served here): an authorization of the chat
// (the access token as received, its refresh token, the last event seen and whether it is a
// verified user's), with the claims read from the token's payload.
package com.salesforce.android.smi.network.data.domain.auth

import org.json.JSONObject
import java.util.Base64

class Auth private constructor(
    val rawJwt: String,
    val refreshToken: String,
    val lastEventId: String,
    val isAuthenticated: Boolean,
    val claims: Claims,
) {
    /** The token's claims: when it was issued (seconds since the epoch; 0 when absent). */
    data class Claims(val issuedAt: Long)

    companion object {
        /**
         * Reads the claims of [jwt] (header.payload.signature, the payload base64url JSON); a token
         * that is not one throws. A null [lastEventId] is "0", the store's default.
         */
        @JvmStatic
        fun parseJwt(jwt: String, refreshToken: String, lastEventId: String?, isAuthenticated: Boolean): Auth {
            val parts = jwt.split('.')
            require(parts.size >= 2) { "Not a JWT" }
            val payload = JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
            val claims = Claims(payload.optLong("iat", 0L))
            return Auth(jwt, refreshToken, lastEventId ?: "0", isAuthenticated, claims)
        }
    }
}
