package app.database

/**
 * A participant as the conversation store keeps it (one row of DatabaseParticipant): its subject, whether it
 * is this device's user, the app and context it speaks from, its role and the name it shows.
 */
data class ConversationEntrySender(
    val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    val displayName: String
)
