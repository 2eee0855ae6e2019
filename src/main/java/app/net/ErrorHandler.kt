package app.net

import app.errors.ApiError

/**
 * Turns a throwable raised by a network call into the [ApiError] the caller sees.
 */
interface ErrorHandler {
    fun toError(throwable: Throwable): ApiError
}
