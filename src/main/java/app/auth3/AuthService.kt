package app.auth3

import com.norsania.remote.model.member.MemberRegisterRemote
import com.norsania.remote.model.member.MemberRemote
import result.Result2

/**
 * Sign-in, sign-out, sign-up and account lookup on the backend (app.auth3.AuthRepository).
 */
interface AuthService {
    /** Returns a failure rather than throwing for a failed login. */
    suspend fun login(email: String, password: String, autologin: Boolean): Result2<MemberRemote>

    suspend fun logout(): Result2<Any>

    suspend fun register(params: Map<String, String>): Result2<MemberRegisterRemote>

    suspend fun fetchAccount(accountId: String): Result2<MemberRemote>
}
