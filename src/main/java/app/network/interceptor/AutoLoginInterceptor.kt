package app.network.interceptor

import app.auth.UserProvider as UserDataProvider
import logging.Logger2
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

class AutoLoginInterceptor(
    private val baseUrl: String,
    private val userDataProvider: UserDataProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)

        // Only 403 triggers an autologin; every other status passes through unchanged.
        return when (403 == originalResponse.code) {
            true -> {
                // Without stored credentials the 403 response is returned as is.
                userDataProvider.credentials()?.let { credentials ->
                    val loginBody = buildLoginForm(credentials.email, credentials.password)

                    // Retries the original request once the autologin has succeeded.
                    try {
                        val successfulLogin = performAutoLogin(chain, loginBody)
                        // The retry is made once; if it returns 403 again no further login is
                        // tried. The first response is closed once the retry response is obtained.
                        if (successfulLogin) chain.proceed(request).also { originalResponse.close() } else originalResponse
                    } catch (ex: Exception) {
                        // Any failure during login or retry falls back to the original 403
                        // response.
                        Logger2.error(ex, "Error performing an autologin (::intercept::)")
                        originalResponse
                    }
                } ?: originalResponse
            }
            else -> originalResponse
        }
    }

    /**
     * Builds the expected form body to perform the autologin, according to
     * the backend.
     */
    private fun buildLoginForm(email: String, password: String): RequestBody =
        FormBody.Builder()
            .add("login_type", "md5")
            .add("source", "mobile")
            .add("member_login_email", email)
            .add("member_login_password", password)
            .add("autologin", "true")
            .build()

    /**
     * Executes a "/auth/login" call from within the interceptor.
     */
    private fun performAutoLogin(
        chain: Interceptor.Chain,
        loginBody: RequestBody,
    ): Boolean {
        // Built from the current request so its headers are kept, then method, body and URL are
        // replaced.
        val builder = chain.request().newBuilder().apply {
            addHeader("Content-Type", "application/x-www-form-urlencoded")
            post(loginBody)
            // baseUrl must not end with a slash or the path gets a double slash.
            url("$baseUrl/auth/login")
        }
        val response = chain.proceed(builder.build())
        return response.use { it.isSuccessful }
    }

    companion object

}
