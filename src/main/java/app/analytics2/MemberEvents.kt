package app.analytics2

/**
 * Events that name the signed-in member by [id]; trackers that identify the member (Marketing
 * Cloud, the Firebase member pk) act on each of them alike.
 */
data class MemberEvent(override val id: Long?) : AnalyticsEvent(id = id, category = "member")

data class MemberSessionEvent(override val id: Long?) : AnalyticsEvent(id = id, category = "member", subcategory = "session")

data class MemberAccountEvent(override val id: Long?) : AnalyticsEvent(id = id, category = "member", subcategory = "account")

data class MemberProfileEvent(override val id: Long?) : AnalyticsEvent(id = id, category = "member", subcategory = "profile")
