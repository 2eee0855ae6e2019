/*
 * Joins a conversation entry to a participant subject, with one row per pair.
 */
package app.database.crossref

import androidx.room.Entity

@Entity(
    primaryKeys = ["entryId", "subject"]
)
data class DatabaseConversationEntryParticipantCrossRef(
    val entryId: String,
    val subject: String
)
