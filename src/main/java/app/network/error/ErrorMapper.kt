/*
 * Turns Retrofit responses into Outcome values, mapping failing statuses to ApiError cases. All
 * Response extensions share one status table: 404 consults the error body, while 401, 403 and 429
 * map to fixed errors. Other codes go to a caller-supplied function that is given the code.
 * parseErrorBody and fromResponseWS both prefer the first message's non-empty detail as a
 * MessageError.
 */
package app.network.error

import app.errors.ApiError
import com.google.gson.Gson
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.error.ResponseError
import logging.Logger2 as Logger
import okhttp3.ResponseBody
import retrofit2.Response
import result.Result2 as Outcome
import result.ResultFactory

// A successful response without a body is treated as NotFoundError.
fun <T> Response<T>.resultOrElse(elseBlock: (Int) -> ApiError): Outcome<T> {
    return when (isSuccessful) {
        true -> {
            val body = body()
            if (body != null) ResultFactory.success(body) else ResultFactory.failure(ApiError.NotFoundError)
        }
        false -> when {
            // With NotFoundError as the fallback, a parsed message without detail and an
            // unparseable body both end as NotFoundError.
            code() == 404 -> ResultFactory.failure(errorBody()?.parseErrorBody(ApiError.NotFoundError) ?: ApiError.NotFoundError)
            code() == 401 -> ResultFactory.failure(ApiError.UnauthorizedError)
            code() == 403 -> ResultFactory.failure(ApiError.ForbiddenError)
            code() == 429 -> ResultFactory.failure(ApiError.TooManyRequestsError)
            else -> ResultFactory.failure(elseBlock(code()))
        }
    }
}

fun <T> Response<T>.toResult(): Outcome<T> {
    return toResultWith(::unknownErrorCode)
}

fun <T> Response<T>.toResultWith(elseBlock: (Int) -> ApiError): Outcome<T> {
    return when (isSuccessful) {
        // Unlike resultOrElse, a bodiless success passes through the unchecked cast as a success
        // holding null.
        true -> ResultFactory.success(body() as T)
        false -> when {
            code() == 404 -> ResultFactory.failure(errorBody()?.parseErrorBody(ApiError.NotFoundError) ?: ApiError.NotFoundError)
            code() == 401 -> ResultFactory.failure(ApiError.UnauthorizedError)
            code() == 403 -> ResultFactory.failure(ApiError.ForbiddenError)
            code() == 429 -> ResultFactory.failure(ApiError.TooManyRequestsError)
            else -> ResultFactory.failure(elseBlock(code()))
        }
    }
}

private fun unknownErrorCode(code: Int): ApiError {
    return ApiError.UnknownError
}

fun <T> Response<T>.toResultWithBody(): Outcome<T> {
    // Other failing codes use the error body: a detail gives MessageError, a message without
    // detail gives ErrorCodeError with its code, and anything else gives UnknownError.
    return resultOrElse { bodyErrorCode(it) }
}

private fun Response<*>.bodyErrorCode(code: Int): ApiError {
    return errorBody()?.parseErrorBody() ?: ApiError.UnknownError
}

fun <T> Response<T>.toResultByStatus(): Outcome<T> {
    // Same statuses as toResult, but a successful response with an empty body fails with
    // NotFoundError.
    return resultOrElse(::unknownStatusCode)
}

private fun unknownStatusCode(code: Int): ApiError {
    return ApiError.UnknownError
}

// Returns null when the body can't be parsed or carries no message.
fun ResponseBody.parseErrorBody(fallback: ApiError? = null): ApiError? {
    Logger.debug("Processing error body to map to ErrorCode")
    try {
        val responseErrors = Gson().fromJson(string(), ResponseError::class.java)
        // Only the first entry of messages is used, and its description is only logged.
        responseErrors?.messages?.entries?.firstOrNull()?.value?.let {
            Logger.debug("Obtained MessageBean from error Body.")
            it.description?.let { description -> Logger.error(description) }
            it.detail?.takeIf { field -> field.isNotEmpty() }?.let { field ->
                return ApiError.MessageError(field)
            }
            return fallback ?: ApiError.ErrorCodeError(message = it.code, errors = emptyList())
        }

    } catch (e: Exception) {
    }
    return null
}

fun ResponseWS<*>.fromResponseWS(): ApiError {
    // An empty processed error becomes a fixed default code, and errors is split on commas into
    // field names.
    val error = processResponseWithErrors().ifEmpty { "msg0100500" }
    val fields = errors?.split(",").orEmpty()
    message?.entries?.firstOrNull()?.value?.let {
        Logger.debug("Obtained MessageBean from error Body.")
        it.description?.let { d -> Logger.error(d) }
        it.detail?.takeIf { d -> d.isNotEmpty() }?.let { d ->
            return ApiError.MessageError(d)
        }
    }
    // Without a usable detail, the code and the field list form an ErrorCodeError.
    return ApiError.ErrorCodeError(message = error, errors = fields)
}
