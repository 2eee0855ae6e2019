package app.analytics2

/**
 * A member finished signing up with facebook; [id] is the value the sign-up reports for the member.
 */
data class FacebookRegistration(override val id: Long?) : AnalyticsEvent(
    id = id,
    category = "",
    subcategory = "register",
    action = "facebook",
    label = "success",
)
