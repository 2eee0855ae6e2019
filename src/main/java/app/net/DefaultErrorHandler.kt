/*
 * Maps any Throwable to a ServerError carrying its message, empty when null, and logs it at debug
 * level.
 */
package app.net

import app.errors.ApiError
import logging.Logger2

class DefaultErrorHandler : ErrorHandler {
    override fun toError(throwable: Throwable): ApiError {
        val error = ApiError.ServerError(throwable.message.orEmpty())
        Logger2.d(throwable)
        return error
    }
}
