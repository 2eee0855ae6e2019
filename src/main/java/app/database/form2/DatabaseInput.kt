/*
 * Room entities for the three kinds of input a form section can hold, each kind in its own table.
 * Every kind uses parentSectionId as its primary key, and that value is the id of the owning
 * single-input section. So a section holds at most one input of each kind. A select input is read
 * together with its option rows through the nested relation class.
 */
package app.database.form2

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * Sealed, so a `when` over it covers the three kinds without an else branch.
 */
sealed interface DatabaseInput {

    @Entity(
        tableName = "inputs_text",
    )
    class DatabaseTextInput(

        @PrimaryKey val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val textInputType: Input.TextInput.TextInputType?,
        val prefixText: String? = null,
        val suffixText: String? = null,
        val maxLength: Int? = null,
        val contentType: Input.TextInput.TextContentType? = null,
        val keyboardType: Input.TextInput.TextKeyboardType? = null,
        val inputType: Input.InputType = Input.InputType.TextInput,
    ) : DatabaseInput

    @Entity(
        tableName = "inputs_datepickers",
    )
    /**
     * Dates are stored as plain strings; nothing here checks them against dateFormat.
     */
    class DatabaseDatePickerInput(

        @PrimaryKey val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val minDate: String? = null,
        val maxDate: String? = null,
        val defaultDate: String? = null,
        val dateFormat: String? = null,
        val inputType: Input.InputType = Input.InputType.DatePickerInput,
    ) : DatabaseInput

    @Entity(
        tableName = "inputs_select",
    )
    data class DatabaseSelectInput(
        @PrimaryKey val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val multipleSelection: Boolean = false,
        val selectedOptionIndex: Int? = null,
        val inputType: Input.InputType = Input.InputType.SelectInput,
    ) : DatabaseInput {
        /**
         * Option rows whose parentSectionId equals this select input's own are loaded with it.
         */
        data class DatabaseSelectInputWithRelated(
            @Embedded val base: DatabaseSelectInput,
            @Relation(parentColumn = "parentSectionId", entityColumn = "parentSectionId")
            val optionItems: List<Any>
        )
    }

}
