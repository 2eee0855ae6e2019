package app.net

import app.errors.ApiError
import app.network.error.toResultByStatus
import fb.Result2
import fb.createFailure
import logging.Logger2
import rn0.PaymentResult

abstract class RequestRunner {
    suspend fun run(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, PaymentResult> {
        // Throwable is caught, so a CancellationException from block also becomes a ServerError
        // failure instead of propagating.
        val result: Result2<Throwable, PaymentResult> = try {
            Result2.Success(block())
        } catch (throwable: Throwable) {
            Result2.Failure(createFailure(throwable))
        }
        return when (result) {
            is Result2.Success -> toResultByStatus(result.value)
            is Result2.Failure -> {
                val throwable = result.error
                Logger2.d(throwable)
                // A throwable with a null message yields a ServerError carrying an empty string.
                Result2.Failure(ApiError.ServerError(throwable.message.orEmpty()))
            }
        }
    }
}
