package app.net

import app.errors.ApiError
import com.norsania.remote.model.common.response.ResponseWS
import fb.Result2
import fb.createFailure
import rn0.PaymentResult
import yb0.BasketSummaryResponse

abstract class ApiResponseRepository(
    private val apiResponseHandler: ApiResponseHandler = DefaultApiResponseHandler(),
    private val errorHandler: ErrorHandler = DefaultErrorHandler()
) {
    /**
     * The mapper may return null, so a successful response can still yield a null value; failures
     * go through errorHandler instead of being logged here.
     */
    private suspend fun <T> executeWithMapper(
        block: suspend () -> PaymentResult,
        mapper: (ResponseWS) -> T?
    ): Result2<ApiError, T?> {
        // Catches every Throwable, cancellation included, so errorHandler decides the resulting
        // ApiError.
        val result: Result2<Throwable, PaymentResult> = try {
            Result2.Success(block())
        } catch (throwable: Throwable) {
            Result2.Failure(createFailure(throwable))
        }

        return when (result) {
            is Result2.Success -> apiResponseHandler.handle(result.value, mapper)
            is Result2.Failure -> Result2.Failure(errorHandler.toError(result.error))
        }
    }

    protected suspend fun executeRaw(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, ResponseWS> {
        val result: Result2<Throwable, PaymentResult> = try {
            Result2.Success(block())
        } catch (throwable: Throwable) {
            Result2.Failure(createFailure(throwable))
        }

        return when (result) {
            is Result2.Success -> apiResponseHandler.handle(result.value)
            is Result2.Failure -> Result2.Failure(errorHandler.toError(result.error))
        }
    }

    protected suspend fun executeForData(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, Any?> {
        // Returns the response data untyped; null data gives a successful null.
        return executeWithMapper(block) { it.data }
    }

    protected suspend fun executeForResult(
        block: suspend () -> PaymentResult
    ): Result2<ApiError, BasketSummaryResponse?> {
        // Null data gives a successful null rather than a failure; otherwise data and textCode are
        // paired into one BasketSummaryResponse.
        return executeWithMapper(block) { response ->
            response.data?.let { data ->
                BasketSummaryResponse(data, response.textCode)
            }
        }
    }
}
