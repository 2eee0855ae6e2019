/*
 * Declares the Retrofit endpoints for the messaging token lifecycle: requesting an unauthenticated
 * token, renewing it, exchanging a user-verification request for an authenticated token, and
 * revoking a token. Each call is a suspend function, so callers must run it from a coroutine. The
 * three token-issuing calls share the same five client-description query parameters.
 */
package app.auth.remote

import com.salesforce.android.smi.remote.internal.dto.request.RevokeTokenRequest
import com.salesforce.android.smi.remote.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.remote.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.remote.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.remote.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.remote.internal.dto.response.UnauthenticatedTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface TokenApi {
    /**
     * Retrofit leaves null query arguments out of the URL, so any of these five may be omitted.
     */
    @POST("iamessage/v1/authorization/unauthenticated/persistedToken")
    suspend fun requestUnauthenticatedToken(
        @Body unauthenticatedTokenPost: UnauthenticatedTokenRequest,
        @Query("AppName") appName: String?,
        @Query("DeviceType") deviceType: String?,
        @Query("Os") os: String?,
        @Query("OsVersion") osVersion: String?,
        @Query("ClientVersion") clientVersion: String?
    ): UnauthenticatedTokenResponse

    /**
     * Returns the same response type as the initial request, so one handler can read both results.
     */
    @POST("iamessage/v1/authorization/renewToken")
    suspend fun renewUnauthenticatedToken(
        @Body unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
        @Query("AppName") appName: String?,
        @Query("DeviceType") deviceType: String?,
        @Query("Os") os: String?,
        @Query("OsVersion") osVersion: String?,
        @Query("ClientVersion") clientVersion: String?
    ): UnauthenticatedTokenResponse

    /**
     * Returns the raw Response rather than a decoded body, so the caller reads the status code; a
     * null header argument is not sent.
     */
    @POST("iamessage/v1/authorization/revokeToken")
    suspend fun revokeToken(
        @Body revokeTokenRequest: RevokeTokenRequest,
        @Header("Authorization") authHeader: String?
    ): Response<Unit>

    @POST("iamessage/v1/authorization/authenticated/accessToken")
    suspend fun requestAuthenticatedToken(
        @Body authenticatedTokenPost: UserVerificationAuthTokenRequest,
        @Query("AppName") appName: String?,
        @Query("DeviceType") deviceType: String?,
        @Query("Os") os: String?,
        @Query("OsVersion") osVersion: String?,
        @Query("ClientVersion") clientVersion: String?
    ): AuthenticatedTokenResponse
}
