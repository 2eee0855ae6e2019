/*
 * Joins a conversation, by UUID, to a participant subject, and stores each pair once.
 */
package app.database.crossref

import androidx.room.Entity
import java.util.UUID

@Entity(
    primaryKeys = ["identifier", "subject"]
)
data class DatabaseConversationParticipantCrossRef(
    val identifier: UUID,
    val subject: String
)
