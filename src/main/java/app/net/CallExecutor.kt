package app.net

import app.errors.ApiError
import app.network.error.toResult
import app.network.error.toResultByStatus
import fb.Result2
import fb.createFailure
import logging.Logger2
import rn0.PaymentResult

abstract class CallExecutor {

    protected suspend fun executeDelete(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, PaymentResult> {
        // Every Throwable is caught here, cancellation included, and turned into a failure value;
        // nothing escapes to the caller.
        val result: Result2<Throwable, PaymentResult> = try {
            Result2.Success(block())
        } catch (throwable: Throwable) {
            Result2.Failure(createFailure(throwable))
        }
        return when (result) {
            is Result2.Success -> toResult(result.value)
            is Result2.Failure -> {
                val throwable = result.error
                Logger2.e(throwable, "Error executing delete request")
                // The original throwable is dropped after logging; only its message, or an empty
                // string when null, reaches the caller.
                Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
            }
        }
    }

    /**
     * Same capture as executeDelete; differs only in the success mapping and the log text.
     */
    protected suspend fun execute(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, PaymentResult> {
        val result: Result2<Throwable, PaymentResult> = try {
            Result2.Success(block())
        } catch (throwable: Throwable) {
            Result2.Failure(createFailure(throwable))
        }
        return when (result) {
            is Result2.Success -> {
                toResultByStatus(result.value)
            }

            is Result2.Failure -> {
                val throwable = result.error
                Logger2.e(throwable, "Error executing request")
                Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
            }
        }
    }
}
