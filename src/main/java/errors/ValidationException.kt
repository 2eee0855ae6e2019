/*
 * Unchecked exception built from a message, which must be non-null.
 */
package errors

class ValidationException(message: String) : RuntimeException(message)
