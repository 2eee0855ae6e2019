/*
 * Assembles OkHttp clients in two steps: one method starts a Builder with cache, cookie jar,
 * interceptors and 30-second connect, read and write timeouts, and another appends more
 * interceptors to that Builder and builds it. A client's chain is both steps' interceptors in call
 * order; buildDebugClient is built on its own, with only logging and timeouts.
 */
package app.di3

import app.auth.CookieStorage
import app.network.interceptor.AutoLoginInterceptor
import app.network.interceptor.CookieInterceptor
import app.network.interceptor.RequestHeadersInterceptor
import app.network.interceptor.ResponseNormalizingInterceptor
import app.network.interceptor.UserAgentInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {

    /**
     * Application interceptors run in the order added, so later ones see the request after the
     * user agent is set; logging is a network interceptor, so it records only calls that reach the
     * network, not cache hits.
     */
    fun createBaseClientBuilder(
        cache: Cache,
        cookieJar: CookieStorage,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
    ): Builder = Builder()
        .cache(cache)
        .cookieJar(cookieJar)
        .addInterceptor(userAgentInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)

    /**
     * Request headers and AutoLoginInterceptor are added after the user agent, so both see a
     * request that already carries it.
     */
    fun createClientBuilder(
        userAgentInterceptor: UserAgentInterceptor,
        requestHeadersInterceptor: RequestHeadersInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        norsaniaSessionInterceptor: AutoLoginInterceptor,
        cookieJar: CookieStorage,
        cache: Cache,
    ): Builder = Builder()
        .cookieJar(cookieJar)
        .cache(cache)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(requestHeadersInterceptor)
        .addInterceptor(norsaniaSessionInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)

    /**
     * OkHttp's Builder is changed in place and returned, so a Builder passed here should not be
     * reused for another client, or these interceptors carry over into it.
     */
    fun buildClient(
        builder: Builder,
        networkInterceptor: ResponseNormalizingInterceptor,
        norsaniaSessionInterceptor: AutoLoginInterceptor,
    ): OkHttpClient = builder
        .addInterceptor(norsaniaSessionInterceptor)
        .addInterceptor(networkInterceptor)
        .build()

    /**
     * No cache or cookie jar is set, so OkHttp's defaults apply: nothing is cached and no cookies
     * are stored or sent.
     */
    fun buildDebugClient(
        chuckerInterceptor: ChuckerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = Builder()
        .addNetworkInterceptor(httpLoggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * CookieInterceptor is added before AutoLoginInterceptor, so it handles each request first and
     * sees each response last.
     */
    fun buildSessionClient(
        builder: Builder,
        sessionCookieInterceptor: CookieInterceptor,
        norsaniaSessionInterceptor: AutoLoginInterceptor,
    ): OkHttpClient = builder
        .addInterceptor(sessionCookieInterceptor)
        .addInterceptor(norsaniaSessionInterceptor)
        .build()

    companion object
}
