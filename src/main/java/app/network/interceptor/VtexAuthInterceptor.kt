/*
 * Adds the VTEX app key and token, fixed at construction, as headers on every request.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class VtexAuthInterceptor(
    private val vtexApiKey: String,
    private val vtexApiToken:String
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends, so a request already carrying these names ends up with two values
        // each.
        builder.addHeader("X-VTEX-API-AppKey",vtexApiKey)
        builder.addHeader("X-VTEX-API-AppToken",vtexApiToken)
        return chain.proceed(builder.build())
    }
}
