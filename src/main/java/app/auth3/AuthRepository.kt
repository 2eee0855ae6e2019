/*
 * Exposes login, logout, register and account fetch as suspending calls. Each wraps one AuthApi
 * call in executeForData, inherited from ApiResponseRepository, so every method returns a Result2
 * rather than the raw API response.
 */
package app.auth3

import app.auth.api.AuthApi
import app.net.ApiResponseRepository
import com.norsania.remote.model.member.MemberRegisterRemote
import com.norsania.remote.model.member.MemberRemote
import result.Result2

/**
 * Auth repository that forwards each call to [AuthApi]; login is sent as a form map.
 */
class AuthRepository(
    private val authApi: AuthApi
) : ApiResponseRepository(), AuthService {

    override suspend fun login(
        email: String,
        password: String,
        autologin: Boolean
    ): Result2<MemberRemote> = executeForData {
        // Every map value must be a String, so autologin is sent as "true" or "false". The email
        // and password are passed as given, with no change here.
        authApi.login(
            mapOf(
                "login_type" to "md5",
                "source" to "mobile",
                "member_login_email" to email,
                "member_login_password" to password,
                "autologin" to autologin.toString()
            )
        )
    }

    override suspend fun logout(): Result2<Any> = executeForData { authApi.logout() }

    /**
     * The caller's map is forwarded unchanged, so the caller decides which registration fields are
     * sent.
     */
    override suspend fun register(params: Map<String, String>): Result2<MemberRegisterRemote> =
        executeForData { authApi.register(params) }

    override suspend fun fetchAccount(accountId: String): Result2<MemberRemote> =
        executeForData { authApi.fetchAccount(accountId) }

    companion object
}
