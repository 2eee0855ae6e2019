/*
 * Links a named choice list to a conversation, with the list and conversation ids as the key.
 */
package app.database.crossref

import androidx.room.Entity
import java.util.UUID

@Entity(
    tableName = "DatabaseChoiceListCrossRef",
    primaryKeys = ["choiceListId", "conversationId"],
)
data class DatabaseChoiceListCrossRef(
    val name: String,
    val choiceListId: String,
    val conversationId: UUID
)
