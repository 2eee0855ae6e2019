/*
 * Holds login credentials, and either field may be null.
 */
package app.model

data class LoginUserModel(val email: String?, val password: String?)
