package app.database.partial

/** The part of a DatabaseAuthorizationToken row that a new event changes: the last event id seen, per authentication state. */
data class AuthorizationStateEntity(
    val isAuthenticated: Boolean,
    val lastEventId: String
)
