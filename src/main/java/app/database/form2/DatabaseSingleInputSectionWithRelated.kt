package app.database.form2

import androidx.room.Embedded
import androidx.room.Relation

/**
 * All three relations join on parentSectionId, so each is null when no input of that kind exists
 * for this section.
 */
data class DatabaseSingleInputSectionWithRelated(
    @Embedded val base: DatabaseSingleInputSection,
    @Relation(parentColumn = "parentEntryId", entityColumn = "parentSectionId")
    val selectInput: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    @Relation(parentColumn = "parentEntryId", entityColumn = "parentSectionId")
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,
    @Relation(parentColumn = "parentEntryId", entityColumn = "parentSectionId")
    val textInput: DatabaseInput.DatabaseTextInput?
)
