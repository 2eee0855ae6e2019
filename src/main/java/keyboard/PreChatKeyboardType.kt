/*
 * Picks the soft keyboard for a pre-chat field from the field's type, through an exhaustive when
 * over all the field types.
 */
package keyboard

import androidx.compose.ui.text.input.KeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType

/** The keyboard a pre-chat field opens, by its type. */
fun PreChatField.toKeyboardType(): KeyboardType = when (type) {
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Number -> KeyboardType.Number
    PreChatFieldType.Phone -> KeyboardType.Phone
    // Choice lists and checkboxes also get the text keyboard.
    PreChatFieldType.Text, PreChatFieldType.ChoiceList, PreChatFieldType.Checkbox -> KeyboardType.Text
}
