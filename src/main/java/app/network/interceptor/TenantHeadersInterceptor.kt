package app.network.interceptor

import app.auth.TenantProvider
import okhttp3.Interceptor
import okhttp3.Response

class TenantHeadersInterceptor(
    private val provider: TenantProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request().newBuilder()) {
            // header() overwrites values set earlier, so these three always come from the provider
            // on each call.
            header("x-szb-country", provider.getCountry())
            header("x-szb-device", provider.getDevice())
            header("x-szb-tenant-id", provider.getTenantId())
            chain.proceed(build())
        }

    companion object
}
