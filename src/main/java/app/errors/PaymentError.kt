/*
 * A single payment failure case, a singleton under ApiError.
 */
package app.errors

sealed class PaymentError() : ApiError() {
    data object RequiredPayment : PaymentError()
}
