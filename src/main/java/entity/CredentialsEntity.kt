/*
 * Holds an email and password together; data-class equality compares both values.
 */
package entity

data class CredentialsEntity(
    val email: String,
    val password: String,
)
