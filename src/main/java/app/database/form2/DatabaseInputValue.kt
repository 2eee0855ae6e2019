/*
 * One answered form input value with its text, type and id, tied to an entry; position defaults to
 * 0.
 */
package app.database.form2

import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value

/**
 * The composite key allows only one row per inputValueId within each parentEntryId.
 */
@Entity(
    tableName = "input_values",
    primaryKeys = ["parentEntryId", "inputValueId"]
)
class DatabaseInputValue(
    val parentEntryId: String,
    val inputValueType: InputValue.InputValueType,
    val inputValueId: String,
    val valueText: String?,
    val valueType: Value.ValueType?,
    val valueId: String?,
    val position: Long = 0
)
