package app.net

/**
 * A response payload with the text code the backend sent beside it (ResponseWS.textCode).
 */
data class CodedResponse<T>(val data: T, val resultCode: String?)
