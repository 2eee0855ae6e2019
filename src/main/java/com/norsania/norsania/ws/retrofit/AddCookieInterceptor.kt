package com.norsania.norsania.ws.retrofit

import com.norsania.norsania.app.NorsaniaPreferences

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session cookie (the one ReceivedCookiesInterceptor's responses and CookieJarImpl
 * keep) with each request; a request goes out unchanged while none is stored.
 */
class AddCookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie: String? = NorsaniaPreferences.getSessionCookie()
        val request = if (cookie.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().addHeader("Cookie", cookie).build()
        }
        return chain.proceed(request)
    }
}
