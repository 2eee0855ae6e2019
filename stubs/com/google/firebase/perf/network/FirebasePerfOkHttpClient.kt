// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf, not served
// here): runs the call as OkHttp does; no trace is sent anywhere.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun execute(call: Call): Response {
        return call.execute()
    }
}
