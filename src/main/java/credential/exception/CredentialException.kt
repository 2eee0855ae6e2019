/*
 * Abstract exception base holding a type string and an optional message, passed to Exception as
 * text.
 */
package credential.exception

abstract class CredentialException(private val type: String, private val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString()) {
    companion object
}
