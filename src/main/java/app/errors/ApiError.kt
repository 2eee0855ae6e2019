/*
 * Root of a sealed error tree whose fixed cases are singletons and whose data-carrying cases are
 * data classes, and which the other error families in this package extend.
 */
package app.errors

/**
 * The message defaults to empty, and each case either passes a fixed string up or overrides it
 * with its own value.
 */
sealed class ApiError(open val message: String = "") {

    companion object

    data object UnauthorizedError : ApiError()

    data object ForbiddenError : ApiError()

    data object NotFoundError : ApiError("msg0100500")

    data object TooManyRequestsError : ApiError()

    data object UnknownError : ApiError("msg0000001")

    data class MessageError(override val message: String) : ApiError()

    data class ServerError(override val message: String) : ApiError()

    data class BadRequestError(override val message: String) : ApiError()
    /**
     * Every field has a default, so ErrorCodeError() with no arguments is valid and gives a null
     * code.
     */
    data class ErrorCodeError(
        val errorCode: Int? = null,
        override val message: String = "",
        val errors: List<Any> = emptyList(),
    ) : ApiError()

    data class PreconditionRequiredError(val errorBody: String?) : ApiError()

    /** No payment provider could route the payment (app.checkout.data.CheckoutRepositoryImpl). */
    data object PspRoutingError : ApiError()
}
