package linkbutton

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.buttons.NorsaniaButtonState

/**
 * A button drawn as link text: the state's title in the given colour; while the state is disabled
 * (or loading) it takes the button's disabled colour and does not react to taps.
 */
@Composable
fun LinkTextButton(
    state: NorsaniaButtonState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    val enabled = state.enabled && !state.isLoading
    TextButton(onClick = onClick, modifier = modifier.testTag(state.tagName), enabled = enabled) {
        Text(
            text = state.title.asString(),
            style = style,
            textAlign = textAlign,
            color = if (enabled) color else Color.Unspecified,
        )
    }
}
