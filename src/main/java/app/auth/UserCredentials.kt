/*
 * Holds an email and password pair with value equality: two instances are equal, and hash alike,
 * only when both strings are equal.
 */
package app.auth

/**
 * A class that represent user data
 */
class UserCredentials(
    val email: String,
    val password: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCredentials) return false

        if (email != other.email) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Example: result starts as email.hashCode(), then becomes 31 times that plus
        // password.hashCode().
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserData(email=$email, password=$password)"
    }
}
