/*
 * Create-credential exception whose type is always TYPE_UNKNOWN; the message is optional and
 * defaults to null.
 */
package credential.exception

class UnknownGetCredentialException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_UNKNOWN, errorMessage
) {
    companion object {

        const val TYPE_UNKNOWN = "android.credentials.GetCredentialException.TYPE_UNKNOWN"

    }
}
