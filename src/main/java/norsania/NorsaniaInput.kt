package norsania

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The outlined field of an input state (the date input's): its title as label, its value, its
 * error with the supporting text; presses reach [interactionSource].
 */
@Composable
fun renderNorsaniaInput(
    state: NorsaniaInputState,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit,
    readOnly: Boolean,
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = {},
        modifier = modifier.fillMaxWidth(),
        enabled = state.enabled,
        readOnly = readOnly,
        label = { Text(state.title.asString()) },
        leadingIcon = leadingIcon,
        supportingText = state.supportingText?.let { { Text(it.asString()) } },
        isError = state.isError,
        interactionSource = interactionSource,
        singleLine = true,
    )
}
