package com.norsania.norsania.ws.retrofit

import app.useragent.UserAgentBuilder
import com.norsania.norsania.app.NorsaniaApplication

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The older clients' User-Agent: the same text as the current app.network.interceptor one
 * (UserAgentBuilder), built from the installed package's name and version.
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val context = NorsaniaApplication.getContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        val userAgent = UserAgentBuilder(context.packageName, info.versionName.orEmpty(), info.versionCode).buildUserAgent()
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
