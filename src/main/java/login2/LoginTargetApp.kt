package login2

/**
 * Enum to specify which app should be targeted for login.
 */
enum class LoginTargetApp private constructor(private val value: String) {
    /** Use the Facebook application. */
    FACEBOOK("facebook"),

    /** Use the Instagram application. */
    INSTAGRAM("instagram");

    override fun toString(): String {
        return value
    }

    companion object {
        /** Looks up the target by its value, falling back to [FACEBOOK] when none matches. */
        fun fromValue(target: String): LoginTargetApp {
            for (app in LoginTargetApp.values()) {
                // Matches the lowercase value, not the constant name, so "INSTAGRAM" finds no
                // match and yields FACEBOOK.
                if (app.toString() == target) {
                    return app
                }
            }

            return FACEBOOK
        }
    }
}
