/*
 * Renders a pre-chat field as a FormCheckbox, deriving its flags from the field's editability and
 * the readOnly argument.
 */
package app.dorveno.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dorveno.ui.FormCheckbox
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

@Composable
fun DorveNoCheckboxField(
    modifier: Modifier = Modifier,
    field: PreChatField,
    readOnly: Boolean = false,
    checked: Boolean = false,
) {
    val isReadOnly = readOnly || !field.isEditable
    val isEnabled = field.isEditable
    // checkedByDefault is true only when the field is editable and readOnly is false; validate is
    // true only when the field is not editable.
    FormCheckbox(
        formField = field, modifier = modifier, updateValue = checked, validate = !isEnabled, checkedByDefault = !isReadOnly
    )
}
