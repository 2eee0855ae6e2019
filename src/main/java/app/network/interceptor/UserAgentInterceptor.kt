/*
 * Sets the User-Agent header on each request from a string built anew per call, replacing any
 * earlier value, and forwards the request otherwise unchanged.
 */
package app.network.interceptor

import app.useragent.UserAgentBuilder
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val userAgentGenerator: UserAgentBuilder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("User-Agent", userAgentGenerator.buildUserAgent())
        builder.method(chain.request().method, chain.request().body)
        return chain.proceed(builder.build())
    }

}
