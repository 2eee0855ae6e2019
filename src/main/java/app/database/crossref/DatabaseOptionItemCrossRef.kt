/*
 * Joins an entry to an option, and each entryId and optionId pair is unique.
 */
package app.database.crossref

import androidx.room.Entity

@Entity(primaryKeys = ["entryId", "optionId"])
data class DatabaseOptionItemCrossRef(
    val entryId: String,
    val optionId: String
)
