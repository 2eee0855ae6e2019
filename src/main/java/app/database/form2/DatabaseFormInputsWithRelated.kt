/*
 * Room loads a form's header together with every section row that shares its parentEntryId.
 */
package app.database.form2

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseFormInputsWithRelated(
    @Embedded val base: DatabaseFormInput,
    @Relation(parentColumn = "parentEntryId", entityColumn = "parentEntryId")
    val sections: List<Any>
)
