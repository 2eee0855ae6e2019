/*
 * Draws a chat form's single-choice field as a column of radio rows, one per option, followed by
 * the field's validation message (if any) in the theme's error colour. The composable keeps no
 * state of its own. A row counts as checked when its option equals selectedOption. A tap only
 * reports the option through onOptionClick, so the check moves only once the caller passes the new
 * selection back in.
 */
package app.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import smi.ui.theme.SmiDimens
import validation.getUserMessage

/**
 * The option picker of a chat form: one row per option with a radio button (the selected one
 * checked); a tap reports the option to [onOptionClick]. The field's validation error shows below.
 */
@Composable
internal fun renderOptionPicker(
    options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOption: OptionItem.TypedOptionItem.TitleOptionItem?,
    validationError: Input.ValidationError?,
    textStyle: TextStyle,
    onOptionClick: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(SmiDimens.Spacing.medium)) {
        options.forEach { option ->
            val selected = option == selectedOption
            // The whole row, label included, is the tap target, and Role.RadioButton lets
            // accessibility services announce it as a radio choice.
            Row(
                modifier = Modifier.selectable(
                    selected = selected,
                    role = Role.RadioButton,
                    onClick = { onOptionClick(option) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onClick leaves the button with no tap handling of its own, so the row's
                // selectable handles every tap and the row acts as one control.
                RadioButton(selected = selected, onClick = null)
                Text(text = option.titleItem.title, style = textStyle)
            }
        }
        // The message is read through the current Context, and nothing is drawn when there is no
        // error or it yields no message.
        validationError?.getUserMessage(LocalContext.current)?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error)
        }
    }
}
