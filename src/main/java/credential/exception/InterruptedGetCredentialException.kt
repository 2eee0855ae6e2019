/*
 * Create-credential exception whose type is always TYPE_INTERRUPTED; the message is optional and
 * defaults to null when omitted.
 */
package credential.exception

class InterruptedGetCredentialException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_INTERRUPTED, errorMessage
) {
    companion object {

        const val TYPE_INTERRUPTED = "android.credentials.GetCredentialException.TYPE_INTERRUPTED"

    }
}
