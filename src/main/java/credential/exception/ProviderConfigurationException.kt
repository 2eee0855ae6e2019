/*
 * Create-credential exception whose type is always
 * TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION, a constant declared in its companion; the
 * message is optional and defaults to null.
 */
package credential.exception

class ProviderConfigurationException(errorMessage: CharSequence? = null) : CreateCredentialException(
    TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION, errorMessage
) {
    companion object {

        const val TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION = "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"


    }
}
