/*
 * Credential exception whose type is always TYPE_UNKNOWN; the message is optional and defaults to
 * null.
 */
package credential.exception

class ClearCredentialStateException(errorMessage: CharSequence? = null) : CredentialException(
    TYPE_UNKNOWN, errorMessage
) {
    companion object {
        const val TYPE_UNKNOWN = "android.credentials.ClearCredentialStateException.TYPE_UNKNOWN"


    }
}
