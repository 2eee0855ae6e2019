/*
 * Wraps suspend Retrofit calls that return a ResponseWS envelope into Result2 values for
 * subclasses. Each protected entry point runs the block, turns any thrown Throwable into a Failure
 * through errorHandler, and passes a received Response to apiResponseHandler. The mapper variants
 * choose what a success holds. Both handlers come from the constructor and default to
 * DefaultApiResponseHandler and DefaultErrorHandler.
 */
package app.net

import app.errors.ApiError
import com.norsania.remote.model.common.response.ResponseWS
import result.Result2
import retrofit2.Response

abstract class ApiResponseRepository(
    private val apiResponseHandler: ApiResponseHandler = DefaultApiResponseHandler(),
    private val errorHandler: ErrorHandler = DefaultErrorHandler()
) {
    private suspend fun <T, R> executeWithMapper(
        block: suspend () -> Response<ResponseWS<T>>,
        mapper: (ResponseWS<T>) -> R?
    ): Result2<R> {
        val result: Response<ResponseWS<T>> = try {
            block()
        } catch (throwable: Throwable) {
            // Returning from inside the catch means the handler only ever sees a Response that the
            // block actually produced.
            return Result2.Failure(errorHandler.toError(throwable))
        }

        return apiResponseHandler.handle(result, mapper)
    }

    protected suspend fun <T> executeRaw(
        block: suspend () -> Response<ResponseWS<T>>
    ): Result2<ResponseWS<T>> {
        val result: Response<ResponseWS<T>> = try {
            block()
        } catch (throwable: Throwable) {
            return Result2.Failure(errorHandler.toError(throwable))
        }

        // No mapper is passed here, so the success type stays the whole ResponseWS envelope.
        return apiResponseHandler.handle(result)
    }

    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> executeForData(
        block: suspend () -> Response<ResponseWS<T>>
    ): Result2<T> {
        // The mapper yields a nullable T, and the cast restores the non-null Result2<T> the caller
        // declared.
        return executeWithMapper(block) { it.data } as Result2<T>
    }

    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> executeForResult(
        block: suspend () -> Response<ResponseWS<T>>
    ): Result2<CodedResponse<T>> {
        // Null data gives a successful null rather than a failure; otherwise data and textCode are
        // paired into one CodedResponse.
        return executeWithMapper(block) { response ->
            response.data?.let { data ->
                CodedResponse(data, response.textCode)
            }
        } as Result2<CodedResponse<T>>
    }
}
