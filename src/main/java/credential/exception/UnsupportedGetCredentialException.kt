/*
 * Create-credential exception whose type is always TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION,
 * declared in its companion; the message is optional, defaulting to null.
 */
package credential.exception

class UnsupportedGetCredentialException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION, errorMessage
) {
    companion object{
        const val TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION = "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"

    }
}
