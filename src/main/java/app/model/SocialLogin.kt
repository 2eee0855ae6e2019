/*
 * Models a social login token tagged with a provider string taken from SocialProvider. GoogleToken
 * and FacebookToken each fix their provider, default the token to empty, and print as Google(...)
 * or Facebook(...).
 */
package app.model

import app.model.enums.SocialProvider

sealed class SocialLogin(val provider: String, private val extra: String = "") {
    abstract val token: String

    data class GoogleToken(override val token: String = ""): SocialLogin(
        provider = SocialProvider.GOOGLE.value
    ) {
        override fun toString(): String {
            return "Google(token=$token)"
        }
    }
    data class FacebookToken(override val token: String = ""): SocialLogin(
        provider = SocialProvider.FACEBOOK.value
    ) {
        override fun toString(): String {
            return "Facebook(token=$token)"
        }
    }
}
