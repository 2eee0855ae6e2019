package app.auth

/** The stored sign-in credentials (null when signed out), read by the auto-login interceptor. */
interface UserProvider {

    fun credentials(): UserCredentials?
}
