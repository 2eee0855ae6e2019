/*
 * Stamps every request with country, device and tenant headers read from StateHolder on each call,
 * replacing any values already present.
 */
package app.network.interceptor

import app.auth.StateHolder
import okhttp3.Interceptor
import okhttp3.Response

class TenantHeadersInterceptor(
    private val provider: StateHolder,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request().newBuilder()) {
            header("x-szb-country", provider.country)
            header("x-szb-device", provider.appName)
            header("x-szb-tenant-id", provider.buildNumber)
            chain.proceed(build())
        }

    companion object
}
