package auth

import java.util.concurrent.atomic.AtomicReference

// A simple thread-safe in-memory token storage
object TokenStore {
    /**
     * Null means no token is held, and clearToken returns the store to this initial state.
     */
    private val token = AtomicReference<String?>(null)

    fun clearToken() {
        token.set(null)
    } // clear the token

    fun getToken(): String? {
        return token.get()
    } // get the token

    fun setToken(newToken: String) {
        token.set(newToken)
    } // set the token with the new value
}
