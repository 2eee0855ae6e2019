package app.analytics2

/**
 * A member finished signing up with email; [id] is the value the sign-up reports for the member.
 */
data class EmailRegistration(override val id: Long?) : AnalyticsEvent(
    id = id,
    category = "",
    subcategory = "register",
    action = "email",
    label = "success",
)
