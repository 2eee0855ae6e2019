/*
 * Sets the Cookie header on each request to whatever the storage holds for baseUrl, replacing any
 * Cookie header the request already had.
 */
package app.network.interceptor

import app.auth.CookieStorage
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(
    private val baseUrl: String,
    private val cookieStorage: CookieStorage,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // With nothing stored, orEmpty sends an empty Cookie header.
        builder.header("Cookie", cookieStorage.getCookie(baseUrl).orEmpty())
        return chain.proceed(builder.build())
    }

    companion object

}
