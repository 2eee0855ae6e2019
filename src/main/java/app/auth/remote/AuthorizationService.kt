package app.auth.remote

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth

/**
 * The authorization [ReauthInterceptor] signs requests with: the current authorization, a new one
 * when the service refused the current one, and the end of the session.
 */
interface AuthorizationService {
    suspend fun getAuth(): Result<Auth>

    suspend fun reauthorize(force: Boolean): Result<Auth>

    suspend fun logout()
}
