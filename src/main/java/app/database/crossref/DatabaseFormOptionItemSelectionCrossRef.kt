/*
 * Joins a numeric id to an option id, and the pair is the key.
 */
package app.database.crossref

import androidx.room.Entity

@Entity(
    primaryKeys = ["id", "optionId"]
)
data class DatabaseFormOptionItemSelectionCrossRef(
    val id: Long,
    val optionId: String
)
