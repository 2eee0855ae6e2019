package credential.exception

import android.os.Bundle
import credential.conversion.CredentialExceptionConverter

abstract class CreateCredentialException(private val type: String, private val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString()) {

    companion object {

        // region Public

        /**
         * Constructs a [CreateCredentialException] from a [Bundle].
         *
         * @param bundle the [Bundle] holding the exception type and message.
         */
        fun fromBundle(bundle: Bundle): CreateCredentialException {
            // A missing type is rejected at once, since no subclass can be chosen without it.
            val type = bundle.getString(EXTRA_CREATE_CREDENTIAL_EXCEPTION_TYPE)
                ?: throw IllegalArgumentException("Bundle was missing exception type.")
            // The message is optional; a null passes through to the resulting exception.
            val message = bundle.getCharSequence(EXTRA_CREATE_CREDENTIAL_EXCEPTION_MESSAGE)

            // Turning the type string into a concrete subclass is left to the converter.
            return CredentialExceptionConverter.toCreateCredentialException(type, message)
        }

        // endregion

        // region Constants

        /** Extra containing a generic create credential exception type. */
        const val EXTRA_CREATE_CREDENTIAL_EXCEPTION_TYPE =
            "androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE"

        /** Extra containing a generic create credential exception message. */
        const val EXTRA_CREATE_CREDENTIAL_EXCEPTION_MESSAGE =
            "androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"

        // endregion
    }
}
