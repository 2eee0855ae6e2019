package app.session

/**
 * The signed-in member's email for this app session: the analytics tracker sets it when the member's
 * information arrives and empties it on logout.
 */
enum class UserSessionTracker {
    Instance;

    private var email: String = ""

    fun setEmail(email: String) {
        this.email = email
    }
}
