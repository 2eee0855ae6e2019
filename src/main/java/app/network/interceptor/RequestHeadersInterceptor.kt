package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the device and its operating system on each request, with the headers the older client
 * (ws/base/WsRxBase) sent: x-norsania-device, x-norsania-platform-system and its version.
 */
class RequestHeadersInterceptor(
    private val deviceType: String,
    private val operatingSystemRelease: String,
    private val operatingSystemName: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("x-norsania-device", deviceType)
                .header("x-norsania-platform-system", operatingSystemName)
                .header("x-norsania-platform-system-version", operatingSystemRelease)
                .build()
        )
}
