/*
 * Derives parentId from itemId unless one is given, so itemId 7 gives
 * ItemWithInteractionsCrossRef-7.
 */
package app.database.crossref

import androidx.room.Entity

@Entity
data class DatabaseItemWithInteractionsCrossRef(
    val itemId: Long,
    val parentId: String = "ItemWithInteractionsCrossRef-$itemId"
)
