/*
 * Draws a column of radio buttons from a NorsaniaRadioGroupState, with an optional bold title and
 * test tags on the group and on each button. A tap is reported by the option's position through
 * onOptionSelected. This composable does not change the state itself, so the caller must pass in
 * an updated state for the selection to show.
 */
package radio.group

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import radio.option.PrivaliaRadioButton

@Composable
fun NorsaniaRadioGroup(
    modifier: Modifier = Modifier,
    state: NorsaniaRadioGroupState,
    onOptionSelected: (optionIndex: Int) -> Unit,
    radioButtonContent: @Composable (optionIndex: Int) -> Unit,
) {
    // The group tag is built from the state's tagName, so groups with different tagName values can
    // be told apart in tests.
    Column(modifier.fillMaxWidth().semantics { testTag = "radio_group_${state.tagName}" }) {
        state.title?.let {
            Text(
                it.asString(),
                Modifier,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
        }
        // Button tags and both callbacks use the option's list index. These indices follow the
        // order of state.options and shift if the options are reordered.
        state.options.forEachIndexed { index, option ->
            PrivaliaRadioButton(
                option = option,
                modifier = Modifier.semantics { testTag = "radio_button_$index" },
                onClick = { onOptionSelected(index) },
                content = { radioButtonContent(index) },
            )
        }
    }
}
