/*
 * Runs suspend Retrofit calls for subclasses and turns them into Result2. Any thrown Throwable is
 * logged at error level and returned as a ServerError with its message, or an empty string when it
 * has none. executeDelete converts a received Response with toResult, while execute uses
 * toResultByStatus.
 */
package app.net

import app.errors.ApiError
import app.network.error.toResult
import app.network.error.toResultByStatus
import logging.Logger2
import result.Result2
import retrofit2.Response

abstract class CallExecutor {

    protected suspend fun <T> executeDelete(
        block: suspend () -> Response<T>
    ): Result2<T> {
        val result: Response<T> = try {
            block()
        } catch (throwable: Throwable) {
            Logger2.e(throwable, "Error executing delete request")
            return Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
        }
        return result.toResult()
    }

    protected suspend fun <T> execute(
        block: suspend () -> Response<T>
    ): Result2<T> {
        val result: Response<T> = try {
            block()
        } catch (throwable: Throwable) {
            Logger2.e(throwable, "Error executing request")
            return Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
        }
        return result.toResultByStatus()
    }
}
