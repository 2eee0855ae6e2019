/*
 * Room entity whose parentId defaults from the section id, so 7 gives FormOptionItemCrossRef7.
 */
package app.database.crossref

import androidx.room.Entity

@Entity
data class DatabaseFormOptionItemCrossRef(
    val parentSectionId: Long,
    val parentId: String = "FormOptionItemCrossRef${parentSectionId}"
)
