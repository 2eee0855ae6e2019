package app.network.jwt

import app.data.JwtDataSource
import auth.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import result.Result2

/**
 * Sends the session's signed token as a bearer Authorization header: the one TokenStore holds
 * (TokenAuthenticator renews it on a 401), else one fetched from the JwtDataSource and kept there.
 * Without a token the request goes out as it is.
 */
class JwtInterceptor(private val jwtDataSource: JwtDataSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenStore.getToken() ?: fetchToken()
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }

    private fun fetchToken(): String? {
        val result = runBlocking { jwtDataSource.getJwt() }
        return (result as? Result2.Success)?.data?.also { TokenStore.setToken(it) }
    }
}
