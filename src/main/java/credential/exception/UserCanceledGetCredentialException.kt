/*
 * Create-credential exception whose type is always TYPE_USER_CANCELED; the message is optional and
 * defaults to null when omitted.
 */
package credential.exception

class UserCanceledGetCredentialException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_USER_CANCELED, errorMessage
) {
    companion object {

        const val TYPE_USER_CANCELED = "android.credentials.GetCredentialException.TYPE_USER_CANCELED"

    }
}
