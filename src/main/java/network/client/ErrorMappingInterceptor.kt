package network.client

import com.salesforce.android.smi.common.api.Result
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

/**
 * Base interceptor for error mapping in network clients.
 * Transforms errors into standard HTTP responses.
 */
abstract class ErrorMappingInterceptor : Interceptor {

    companion object {
    }

    /**
     * Requests pass through untouched unless shouldHandle returns true, in which case they go
     * through the overridable proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Check if we should intercept and handle this request
        if (shouldHandle(request)) {
            return proceed(chain)
        }

        return chain.proceed(request)
    }

    /**
     * Determines if this interceptor should handle the request.
     * Subclasses can override to customize the check.
     */
    open fun shouldHandle(request: Request): Boolean {
        // With the default false, the base class never diverts a request.
        return false
    }

    /**
     * Proceeds with the original request.
     */
    open fun proceed(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    /**
     * Builds an error HTTP response based on the result.
     * If the result holds an HttpException,
     * its details are used for the error response.
     */
    protected fun buildErrorResponse(result: Result<*>, originalRequest: Request): Response {
        // Anything other than a Result.Error holding an HttpException falls back to 400, a generic
        // message and HTTP/1.1.
        val httpException = (result as? Result.Error)?.exception as? HttpException
        val code = httpException?.code() ?: HttpURLConnection.HTTP_BAD_REQUEST
        val message = httpException?.message() ?: "Unknown error occurred"
        val protocol = httpException?.response()?.raw()?.protocol ?: Protocol.HTTP_1_1
        // Reuses the server's error body when present, otherwise sends the message text as the
        // body.
        val body = httpException?.response()?.errorBody()
            ?: message.toResponseBody()

        return Response.Builder()
            .request(originalRequest)
            .code(code)
            .message(message)
            .body(body)
            .protocol(protocol)
            .build()
    }
}
