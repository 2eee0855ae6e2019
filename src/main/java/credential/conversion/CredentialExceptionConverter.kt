/*
 * Maps exception type strings onto exception classes and keeps the message, so a caller can
 * rebuild a typed error from the plain string it received. The table holds five known types.
 */
package credential.conversion

import credential.exception.CreateCredentialException
import credential.exception.InterruptedGetCredentialException
import credential.exception.NoCredentialException
import credential.exception.ProviderConfigurationException
import credential.exception.UnknownGetCredentialException
import credential.exception.UnsupportedGetCredentialException
import credential.exception.UserCanceledGetCredentialException

/** Turns an exception type string (as carried in a Bundle) into its CreateCredentialException subclass. */
object CredentialExceptionConverter {
    /**
     * Compares type with each class's TYPE constant in turn; a string that matches none becomes
     * UnknownGetCredentialException with the same message.
     */
    fun toCreateCredentialException(type: String, message: CharSequence?): CreateCredentialException = when (type) {
        // Each branch passes message through unchanged, null included.
        NoCredentialException.TYPE_NO_CREDENTIAL -> NoCredentialException(message)
        InterruptedGetCredentialException.TYPE_INTERRUPTED -> InterruptedGetCredentialException(message)
        UserCanceledGetCredentialException.TYPE_USER_CANCELED -> UserCanceledGetCredentialException(message)
        ProviderConfigurationException.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION -> ProviderConfigurationException(message)
        UnsupportedGetCredentialException.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION -> UnsupportedGetCredentialException(message)
        else -> UnknownGetCredentialException(message)
    }
}
