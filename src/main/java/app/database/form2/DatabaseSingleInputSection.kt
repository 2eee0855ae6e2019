package app.database.form2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

@Entity(
    "input_section",
)
/**
 * Keyed on parentEntryId, so an entry holds at most one section row; position defaults to 0 when
 * order is not set.
 */
class DatabaseSingleInputSection(

    @PrimaryKey val parentEntryId: String,
    val title: String?,
    val collapsible: Boolean?,
    val sectionType: InputSection.SectionType = InputSection.SectionType.SingleInputSection,
    val position : Long = 0,
)
