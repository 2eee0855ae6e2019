/*
 * Builds one Retrofit instance for one API environment. It is backed by an OkHttp client whose
 * interceptors set the user agent, rewrite the scheme and host, attach the session cookie and log
 * traffic. Gson is lenient and parses dates as day-month-year. Configuration.configureClient
 * receives the built client last and may return a different one. All three are lazy, so nothing is
 * built until retrofit is first read.
 */
package com.norsania.data.datasources.api.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norsania.data.datasources.api.interceptors.BaseUrlInterceptor
import com.norsania.data.datasources.api.interceptors.SessionCookieInterceptor
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.data.providers.CountryProvider
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient(
    private val appMemoryDataSource: AppMemoryDataSourceContract,
    private val countryProvider: CountryProvider,
    private val apiEnvironment: ApiEnvironment,
    private val userAgentInterceptor: Interceptor,
    private val isDebug: Boolean,
    private val configuration: Configuration
) {
    enum class ApiEnvironment {
        FRONT_COMMON,
        SELF_CARE
    }

    private val gson: Gson by lazy {
        GsonBuilder()
            .setLenient()
            .setDateFormat(DATE_INPUT_PATTERN)
            .create()
    }

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees the rewritten
     * URL and the Cookie header.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(BaseUrlInterceptor(appMemoryDataSource, countryProvider, apiEnvironment))
            .addInterceptor(SessionCookieInterceptor(appMemoryDataSource))
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }).run {
                configuration.configureClient(build())
            }
    }

    val retrofit: Retrofit by lazy {
        // Calls returned as Rx types subscribe on the io scheduler.
        Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .build()
    }

    interface Configuration {
        fun configureClient(okHttpClient: OkHttpClient): OkHttpClient
    }

    companion object {
        /**
         * For example, "05-03-2021" parses as 5 March 2021.
         */
        private const val DATE_INPUT_PATTERN = "dd-MM-yyyy"
        /**
         * Retrofit requires a base URL, but BaseUrlInterceptor replaces this scheme and host on
         * every request.
         */
        private const val DEFAULT_BASE_URL = "https://storefront.example/"
    }
}
