/*
 * Account failures as ApiError subtypes, with only the email case carrying data.
 */
package app.errors

sealed class AccountError() : ApiError() {
    data class AccountEmailMatchError(val email: String) : AccountError()
    object AccountUnknownError : AccountError()
    object AccountBlockedError : AccountError()
}
