package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.form.input.NorsaniaTextInput
import app.form.input.NorsaniaTextInputState

/**
 * The filled text field of a form state (the refund item's comment): the tree's NorsaniaTextInput,
 * reporting each focus change to [onFocused].
 */
@Composable
fun NorsaniaTextFilled(
    modifier: Modifier = Modifier,
    state: NorsaniaTextInputState,
    onValueChange: (String) -> Unit,
    onFocused: (Boolean) -> Unit,
) {
    NorsaniaTextInput(
        state = state,
        modifier = modifier.onFocusChanged { onFocused(it.isFocused) },
        onValueChange = onValueChange,
    )
}
