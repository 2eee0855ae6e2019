/*
 * Joins a numeric unit id to a participant subject, unique per pair.
 */
package app.database.crossref

import androidx.room.Entity

@Entity(
    primaryKeys = ["unitId", "subject"]
)
data class DatabaseEntriesParticipantCrossRef(
    val unitId: Long,
    val subject: String
)
