package app.input

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.DropDownInputState

/**
 * The field a dropdown anchors to (app.dropdown.DropDownInput): it shows the selected item's text
 * under the state's title and takes no typing; the menu opens from the anchor. isDropDown: the
 * field anchors a menu, so it shows the menu's arrow (trailingIcon).
 */
@Composable
fun ReadOnlyInputField(
    state: DropDownInputState,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isDropDown: Boolean = false,
) {
    OutlinedTextField(
        value = state.selected?.value.orEmpty(),
        onValueChange = {},
        modifier = modifier,
        enabled = state.enabled,
        readOnly = true,
        label = { Text(state.title.asString()) },
        leadingIcon = leadingIcon,
        trailingIcon = if (isDropDown) trailingIcon else null,
        supportingText = state.supportingText?.let { { Text(it.asString()) } },
        isError = state.isError,
        singleLine = true,
    )
}
