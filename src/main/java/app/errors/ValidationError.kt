/*
 * Validation failures under ApiError: the name cases carry an integer error code, and the rest are
 * singletons with the empty default message.
 */
package app.errors

sealed class ValidationError() : ApiError() {
    data class NotValidNameError(val errorCode: Int) : ValidationError()
    data class NotValidLastNameError(val errorCode: Int) : ValidationError()
    data object CPFValidationError : ValidationError()
    data object NotUniqueCPFError : ValidationError()
    data object NotUniquePhoneError : ValidationError()
    data object PhoneNotValidated : ValidationError()
}
