package app.database.form2

import androidx.room.Embedded
import androidx.room.Relation

/**
 * All three relations join the section's id to the inputs' parentSectionId, so each is null when
 * no input of that kind exists for this section.
 */
data class DatabaseSingleInputSectionWithRelated(
    @Embedded val base: DatabaseSingleInputSection,
    @Relation(parentColumn = "id", entityColumn = "parentSectionId")
    val selectInput: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    @Relation(parentColumn = "id", entityColumn = "parentSectionId")
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,
    @Relation(parentColumn = "id", entityColumn = "parentSectionId")
    val textInput: DatabaseInput.DatabaseTextInput?
)
