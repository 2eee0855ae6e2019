/*
 * Inspects the Set-Cookie headers of each response after its request runs. Any session cookie
 * found there is handed to the AttributionManager shared instance.
 */
package com.norsania.norsania.ws.retrofit

import android.util.Log

import com.norsania.norsania.manager.AttributionManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor : Interceptor {
    val TAG = "ReceivedCookiesInterceptor"

    @Override
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        //Cookies recibidas
        return if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // Every header containing the session cookie name is parsed and stored. With several
            // matches, the ID from the last one is what stays on the shared instance.
            for (header in originalResponse.headers("Set-Cookie")) {
                Log.d(TAG, "cookie received")
                if (header.contains("PRIVALIASESSID")) {
                    val sessionID: String = AttributionManager.parseSessionID(header)
                    AttributionManager.sharedInstance().setSessionID(sessionID)
                }
            }
            // The response passes through unchanged on both branches.
            originalResponse
        } else originalResponse
    }
}
