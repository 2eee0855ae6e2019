// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf, not served
// here): runs the call as OkHttp does and records the URL; no trace is sent anywhere.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    /** URLs of the calls run through [execute], oldest first. */
    val executedUrls = mutableListOf<String>()

    @JvmStatic
    fun execute(call: Call): Response {
        executedUrls += call.request().url.toString()
        return call.execute()
    }
}
