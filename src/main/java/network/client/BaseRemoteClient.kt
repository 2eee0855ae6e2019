/*
 * Builds the networking setup that subclasses share. On construction it picks an HTTP log level
 * from the java.util.logging level of the com.salesforce.android.smi logger. It then creates an
 * ErrorBody JSON adapter, a logging interceptor at that level, and OkHttp and Retrofit builders.
 * The getters return these same mutable builder instances each time, so changes made through one
 * caller are seen by later callers.
 */
package network.client

import api.ApiClient
import com.salesforce.android.smi.remote.internal.dto.response.ErrorBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import json.MoshiFactory
import logging.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import rest.RestService
import retrofit2.Retrofit
import service.ServiceClient

abstract class BaseRemoteClient {
    private val logLevel: HttpLoggingInterceptor.Level
    private val moshi: JsonAdapter<ErrorBody>
    private val loggingInterceptor: LoggingInterceptor
    private val httpClientBuilder: OkHttpClient.Builder
    private val retrofitBuilder: Retrofit.Builder

    companion object ClientFactory {
        fun newHttpClientBuilder(): OkHttpClient.Builder {
            return OkHttpClient.Builder()
        }

        fun newRetrofitBuilder(): Retrofit.Builder {
            return Retrofit.Builder()
        }
    }

    /**
     * Reads the whole body as a string and parses it as ErrorBody. It returns null when the body
     * is null, the JSON fails to parse, or the parsed body has no message. Exceptions thrown while
     * reading the body are not caught.
     */
    fun extractErrorMessage(errorBody: ResponseBody?): String? =
        errorBody?.string()?.let { s ->
            try {
                moshi.fromJson(s)?.message
            } catch (exception: Exception) {
                null
            }
        }

    init {
        // An unset logger level (null) and levels such as FINE or WARNING fall through to HEADERS.
        // Only ALL, INFO and OFF map elsewhere.
        logLevel = when (Logger.getLogger("com.salesforce.android.smi").level) {
            Level.ALL -> HttpLoggingInterceptor.Level.BODY
            Level.INFO -> HttpLoggingInterceptor.Level.BASIC
            Level.OFF -> HttpLoggingInterceptor.Level.NONE
            else -> HttpLoggingInterceptor.Level.HEADERS
        }
        // createMoshi checks the runtime type of this, so the adapter depends on which subclass is
        // being constructed.
        moshi = createMoshi().adapter(ErrorBody::class.java)
        loggingInterceptor = LoggingInterceptor().level(logLevel)
        httpClientBuilder = newHttpClientBuilder()
            .f(20L, TimeUnit.SECONDS)
            .P(20L, TimeUnit.SECONDS)
            .S(20L, TimeUnit.SECONDS)
        retrofitBuilder = newRetrofitBuilder()
    }

    fun getLoggingInterceptor(): LoggingInterceptor {
        return loggingInterceptor
    }

    fun createMoshi(): Moshi {
        return when (this) {
            is ApiClient -> MoshiFactory.create()
            is RestService -> MoshiFactory.create()
            is ServiceClient -> MoshiFactory.create()
            else -> Moshi.Builder()
                .add(zf0.b_2())
                .build()
        }
    }

    fun getHttpClientBuilder(): OkHttpClient.Builder {
        return httpClientBuilder
    }

    fun getRetrofitBuilder(): Retrofit.Builder {
        return retrofitBuilder
    }
}
