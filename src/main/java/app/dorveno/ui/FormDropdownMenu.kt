/*
 * Renders a read-only outlined field that shows the selected choice's label and opens a menu
 * listing every item. Two state values drive it: expanded, kept only in memory, and selectedIndex,
 * saved across recreation and seeded from initialSelectedIndex. Tapping the field toggles
 * expanded. Picking an item stores its index, reports index and item to onItemSelected, then
 * closes the menu. While enabled is false, the arrow is hidden and the menu stays shut.
 */
package app.dorveno.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListValue
import theme.preChatTheme

@Suppress("LongParameterList", "LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    errorType: PreChatErrorType? = PreChatErrorType.None,
    supportingText: @Composable () -> Unit,
    initialSelectedIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit,
) {
    // Plain remember, so an open menu comes back closed after the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // rememberSaveable reads initialSelectedIndex only on first composition, so a later change to
    // that argument does not move the selection.
    var selectedIndex by rememberSaveable { mutableIntStateOf(initialSelectedIndex) }

    // Read once here and used for every field color. The background fills the container in every
    // state, the border color marks focus, and the error color marks the error indicator and
    // placeholder.
    val branding = MaterialTheme.preChatTheme.branding

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The test tag lets UI tests locate the whole dropdown.
        ExposedDropdownMenuBox(
            expanded = expanded,
            // Toggles the menu regardless of the requested state
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .testTag("FORM_DROP_DOWN_MENU"),
        ) {
            Column {
                // getOrNull turns an out-of-range index, such as -1 or 3 in a three-item list,
                // into an empty field. Any errorType other than None, null included, shows the
                // error styling.
                OutlinedTextField(
                    value = items.getOrNull(selectedIndex)?.label
                        ?: "",
                    onValueChange = {},
                    modifier = modifier
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true)
                        .fillMaxWidth(),
                    enabled = enabled,
                    readOnly = true,
                    label = { Text(label) },
                    supportingText = supportingText,
                    isError = errorType != PreChatErrorType.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction,
                    ),
                    trailingIcon = {
                        if (enabled) {
                            // The arrow is drawn only for an enabled field and flips with
                            // expanded.
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                        }
                    },
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = branding.dorvenoBackground,
                        unfocusedContainerColor = branding.dorvenoBackground,
                        errorContainerColor = branding.dorvenoBackground,
                        focusedTextColor = branding.dorvenoText,
                        unfocusedTextColor = branding.dorvenoText,
                        disabledTextColor = branding.dorvenoText,
                        focusedIndicatorColor = branding.dorvenoBorder,
                        disabledIndicatorColor = branding.dorvenoDisabled,
                        focusedLabelColor = branding.dorvenoBorder,
                        unfocusedLabelColor = branding.dorvenoText,
                        disabledLabelColor = branding.dorvenoText,
                        errorIndicatorColor = branding.dorvenoError,
                        errorPlaceholderColor = branding.dorvenoError,
                    ),
                )

                // takeIf gives null when disabled, so the menu is shown as closed whatever
                // expanded holds. A dismissal closes it without touching the selection.
                ExposedDropdownMenu(
                    expanded = expanded.takeIf { enabled } ?: false,
                    onDismissRequest = { expanded = false },
                    modifier = modifier.fillMaxWidth(),
                ) {
                    // indexOf returns the first equal item. If two items compare equal, picking
                    // either stores and reports the first one's index. selectedIndex is set before
                    // the callback runs, and the menu closes last.
                    items.forEach { selectionItem ->
                        DropdownMenuItem(
                            text = { Text(selectionItem.label) },
                            onClick = {
                                selectedIndex = items.indexOf(selectionItem)
                                onItemSelected(items.indexOf(selectionItem), selectionItem)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}
