/*
 * Adds an Authorization header to every request, built from the Bearer scheme and the token read
 * from TokenStore at the moment of each call.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import auth.TokenStore

class AuthorizationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any Authorization value the request already carried.
        builder.header(HEADER_AUTHORIZATION, "$TOKEN_TYPE ${TokenStore.getToken()}")
        return chain.proceed(builder.build())
    }

    companion object {
       const val HEADER_AUTHORIZATION = "Authorization"
        private const val TOKEN_TYPE = "Bearer"
    }
}
