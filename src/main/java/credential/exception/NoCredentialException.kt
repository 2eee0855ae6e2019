/*
 * Create-credential exception whose type is always TYPE_NO_CREDENTIAL; the message is optional and
 * defaults to null when omitted.
 */
package credential.exception

class NoCredentialException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_NO_CREDENTIAL, errorMessage
) {
    companion object {
        const val TYPE_NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"

    }
}
