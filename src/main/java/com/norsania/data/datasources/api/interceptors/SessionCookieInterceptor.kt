/*
 * Sets the Cookie header of every request to the session cookie held in memory, which is read
 * again for each request.
 */
package com.norsania.data.datasources.api.interceptors

import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionCookieInterceptor(
    private val appMemoryDataSource: AppMemoryDataSourceContract
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Cookie header already on the request instead of adding a second
        // one.
        val request: Request = chain.request().newBuilder()
            .header(COOKIE, appMemoryDataSource.sessionCookie)
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val COOKIE = "Cookie"
    }
}
