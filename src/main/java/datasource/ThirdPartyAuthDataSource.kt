/*
 * Suspend calls for linking and signing in with another account; each answer comes back in Result2
 * typed only as Any, so callers must cast it.
 */
package datasource

import result.Result2

/**
 * Social sign-in (app.auth3.ThirdPartyAuthRepository); each call answers the member found.
 */
interface ThirdPartyAuthDataSource {
    suspend fun linkThirdPartyAccount(token: String, info: String): Result2<@JvmSuppressWildcards Any>

    suspend fun getThirdPartyMember(email: String, password: String): Result2<@JvmSuppressWildcards Any>

    suspend fun loginWithCredentials(action: String, loginToken: String, email: String, password: String): Result2<@JvmSuppressWildcards Any>
}
