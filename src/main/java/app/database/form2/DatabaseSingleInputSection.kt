package app.database.form2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

@Entity
/**
 * Keyed on a generated id, which the inputs' parentSectionId names; parentEntryId is the entry
 * that holds the section, and an id of 0 asks for a new one.
 */
class DatabaseSingleInputSection(

    val parentEntryId: String,
    val nextSectionInputId: String?,
    val submitForm: Boolean?,
    val sectionType: InputSection.SectionType = InputSection.SectionType.SingleInputSection,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
