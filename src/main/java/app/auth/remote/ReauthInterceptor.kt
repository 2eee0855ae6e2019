package app.auth.remote

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import network.client.ErrorMappingInterceptor
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Attaches the current JWT to each request. On a 401 or 423 response it
 * re-authorizes through the [AuthorizationService] and retries the request once.
 */
class ReauthInterceptor(private val authorizationService: AuthorizationService) :
    ErrorMappingInterceptor() {
    private val logger: Logger = Logger.getLogger(TAG)

    override fun intercept(chain: Interceptor.Chain): Response {
        var isSuccess: Result<Auth>
        val originalRequest = chain.request()
        // getAuth runs under this instance's lock, so concurrent requests fetch tokens one at a
        // time. runBlocking holds the calling network thread until it returns.
        synchronized(this) {
            isSuccess = runBlocking { authorizationService.getAuth() }
        }

        // If no token is available, nothing is sent. The failure becomes the response.
        if (isSuccess !is Result.Success) {
            return buildErrorResponse(isSuccess, originalRequest)
        }

        // Attach the current JWT to the request.
        var currentResponse = chain.proceed(addAuthHeader(originalRequest, isSuccess.data))
        // Both 401 and 423 trigger exactly one re-authorization and retry. A second 401 after the
        // retry is returned unchanged.
        if (currentResponse.code == 401 ||
            currentResponse.code == 423
        ) {
            // Closed before retrying so its connection is released. The status code stays readable
            // after close.
            currentResponse.close()
            logger.log(Level.INFO, "Re-authorization: statusCode ${currentResponse.code}")
            synchronized(this) {
                // Forced re-authorization under the same lock, so only one thread refreshes at a
                // time.
                isSuccess = runBlocking { authorizationService.reauthorize(true) }
            }

            if (isSuccess !is Result.Success) {
                return buildErrorResponse(isSuccess, originalRequest)
            }

            // Retry the request with the re-authorized JWT.
            currentResponse = chain.proceed(addAuthHeader(originalRequest, isSuccess.data))
        }

        if (currentResponse.code == 401 || currentResponse.code == 423) {
            synchronized(this) { runBlocking { authorizationService.logout() } }
        }
        return currentResponse
    }

    /**
     * Returns a copy of [request] whose Authorization header carries the bearer token of [authData].
     */
    private fun addAuthHeader(request: Request, authData: Auth) =
        request.newBuilder().header("Authorization", "Bearer ${authData.rawJwt}").build()

    companion object {
        private val TAG: String = ReauthInterceptor::class.java.name
    }
}
