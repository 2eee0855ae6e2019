/*
 * Rewrites the scheme and host of every outgoing request, so that calls built against a fixed base
 * URL reach the server for the current environment and country. intercept copies the original URL
 * and swaps in the scheme from composeScheme and the host from composeHost. It then passes the
 * rebuilt request on with its path, query, method and headers kept. The environment and country
 * are read again on every request, so a change held in memory takes effect on the next call
 * without rebuilding the client.
 */
package com.norsania.data.datasources.api.interceptors

import com.norsania.data.Environment
import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.data.providers.CountryProvider
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseUrlInterceptor(
    private val appMemoryDataSource: AppMemoryDataSourceContract,
    private val countryProvider: CountryProvider,
    private val apiEnvironment: ApiClient.ApiEnvironment
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url
        // Only the scheme and host change. A request to /orders/5 on the default base URL keeps
        // /orders/5 on the composed host.
        val dynamicUrl = originalUrl.newBuilder()
            .scheme(composeScheme())
            .host(composeHost())
            .build()

        val requestBuilder = originalRequest.newBuilder().url(dynamicUrl)
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * PRO and PRE use https, while UAT, INT and DEV use http. Because this when has no else
     * branch, a new Environment value will not compile until it is mapped here and in both host
     * builders.
     */
    private fun composeScheme(): String {
        return when (appMemoryDataSource.environment) {
            Environment.PRO,
            Environment.PRE -> HTTPS_SCHEME
            Environment.UAT,
            Environment.INT,
            Environment.DEV -> HTTP_SCHEME
        }
    }

    private fun composeHost(): String {
        return when (apiEnvironment) {
            ApiClient.ApiEnvironment.FRONT_COMMON -> composeFrontCommonHost()
            ApiClient.ApiEnvironment.SELF_CARE -> composeSelfCareHost()
        }
    }

    /**
     * For example, country code "ES" becomes "es", which gives "es.storefront.example" for PRO and
     * "es.uat20.storefront-test.example" for INT.
     */
    private fun composeFrontCommonHost(): String {
        val countryCode = countryProvider.getCountryCode()
        val environment = appMemoryDataSource.environment
        val baseUrl = when (environment) {
            Environment.PRO -> FRONT_COMMON_PRO_URL
            Environment.PRE -> FRONT_COMMON_PRE_URL
            Environment.UAT -> FRONT_COMMON_UAT_URL
            Environment.DEV -> FRONT_COMMON_DEV_URL
            Environment.INT -> FRONT_COMMON_INT_URL
        }
        // The country is lowercased with the root locale and the environment name with the
        // device's default locale. For the PRO, PRE and INT templates the ENVIRONMENT replace
        // finds no token and changes nothing.
        return baseUrl
            .replace(COUNTRY, countryCode.lowercase(Locale.ROOT))
            .replace(ENVIRONMENT, appMemoryDataSource.environment.composedName.lowercase(Locale.getDefault()))
    }

    /**
     * INT, UAT and DEV map to the identical template and all three use http, so they reach the
     * same self-care server; only the COUNTRY token is substituted.
     */
    private fun composeSelfCareHost(): String {
        val countryCode = countryProvider.getCountryCode()
        val environment = appMemoryDataSource.environment
        val baseUrl = when (environment) {
            Environment.PRO -> SELF_CARE_PRO_URL
            Environment.PRE -> SELF_CARE_PRE_URL
            Environment.UAT -> SELF_CARE_UAT_URL
            Environment.DEV -> SELF_CARE_DEV_URL
            Environment.INT -> SELF_CARE_INT_URL
        }
        return baseUrl.replace(COUNTRY, countryCode.lowercase(Locale.ROOT))
    }

    companion object {
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"

        /**
         * Spliced into the INT front-common template to form the "uat20" label.
         */
        private const val INT_FRONT_COMMON_DEDICATED_UAT_SERVER_NUMBER = "20"

        private const val SELF_CARE_PRO_URL = "self-care-COUNTRY.storefront.example"
        private const val SELF_CARE_PRE_URL = "self-care-pre-01-COUNTRY.cloudhost-test.example"
        private const val SELF_CARE_INT_URL = "self-care-int-01-COUNTRY.cloudhost-test.example"
        private const val SELF_CARE_UAT_URL = "self-care-int-01-COUNTRY.cloudhost-test.example"
        private const val SELF_CARE_DEV_URL = "self-care-int-01-COUNTRY.cloudhost-test.example"

        private const val FRONT_COMMON_PRO_URL = "COUNTRY.storefront.example"
        private const val FRONT_COMMON_PRE_URL = "COUNTRY.storefront-test.example"
        private const val FRONT_COMMON_INT_URL = "COUNTRY.uat${INT_FRONT_COMMON_DEDICATED_UAT_SERVER_NUMBER}.storefront-test.example"
        private const val FRONT_COMMON_UAT_URL = "COUNTRY.ENVIRONMENT.storefront-test.example"
        private const val FRONT_COMMON_DEV_URL = "COUNTRY.ENVIRONMENT.storefront-test.example"

        /**
         * These are the tokens matched by String.replace, which replaces every occurrence and
         * returns a template without the token unchanged.
         */
        private const val COUNTRY = "COUNTRY"
        private const val ENVIRONMENT = "ENVIRONMENT"
    }
}
