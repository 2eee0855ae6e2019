package app.analytics2

/**
 * A member finished signing up with google; [id] is the value the sign-up reports for the member.
 */
data class GoogleRegistration(override val id: Long?) : AnalyticsEvent(
    id = id,
    category = "",
    subcategory = "register",
    action = "google",
    label = "success",
)
