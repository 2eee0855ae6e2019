/*
 * Forwards each request unchanged after blocking on an access-token fetch from the REST service,
 * and exempts requests whose final path segment names one of three endpoints.
 */
package app.auth4

import kotlinx.coroutines.runBlocking
import network.client.ErrorMappingInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import rest.RestService

internal class AuthInterceptor private constructor(private val restService: RestService) : ErrorMappingInterceptor() {

  companion object Factory {
    fun create(restService: RestService): AuthInterceptor {
      return AuthInterceptor(restService)
    }
  }

  override fun proceed(chain: Interceptor.Chain): Response {
    // Fetch an access token before letting the request through; the result itself is not used here.
    synchronized(this) {
      // The lock on this instance serializes the fetches, so concurrent requests wait their turn
      // on their OkHttp threads.
      runBlocking {
        restService.getAccessToken()
      }
    }

    return chain.proceed(chain.request())
  }

  override fun shouldHandle(request: Request): Boolean {
    // For a URL such as /v1/device the last segment is "device", so this returns false.
    val requestPathName = request.url.pathSegments.last()
    return when (requestPathName) {
      "device"
        , "registerDeviceCapabilities"
        , "revokeToken" -> false
      else -> true
    }
  }
}
