package app.form.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.icons.drawIcon

/**
 * The text field of a NorsaniaTextInputState: its title as label, its value shown through the input
 * type's mask and keyboard, and the validators' error with its supporting text. Typed text longer
 * than the type's maxLength, or with spaces where the type allows none, is not passed on.
 */
@Composable
fun NorsaniaTextInput(
    state: NorsaniaTextInputState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { typed ->
            if (typed.length <= state.type.maxLength && (state.type.allowSpacing || typed.none { it == ' ' })) {
                onValueChange(typed)
            }
        },
        modifier = modifier.fillMaxWidth().testTag(state.tagName),
        readOnly = state.readOnly,
        label = { Text(state.title.asString()) },
        placeholder = state.placeholder?.let { { Text(it.asString()) } },
        leadingIcon = state.leadingIcon?.let { { drawIcon(icon = it) } },
        supportingText = state.supportingText?.let { { Text(it.asString()) } },
        isError = state.isError,
        visualTransformation = state.type.visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = state.type.keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
