/*
 * Runs one suspend Retrofit call through a public method. A thrown Throwable becomes a
 * debug-logged ServerError Failure, and a received Response goes through toResultByStatus.
 */
package app.net

import app.errors.ApiError
import app.network.error.toResultByStatus
import logging.Logger2
import result.Result2
import retrofit2.Response

abstract class RequestRunner {
    suspend fun <T> run(
        block: suspend () -> Response<T>
    ): Result2<T> {
        val result: Response<T> = try {
            block()
        } catch (throwable: Throwable) {
            Logger2.d(throwable)
            return Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
        }
        return result.toResultByStatus()
    }
}
