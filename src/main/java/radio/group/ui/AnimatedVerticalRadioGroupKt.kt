/*
 * Draws a full-width column of radio rows, one per entry in state.options. Both the RadioButton
 * and its label report the row's index to onOptionSelected. The row shows as selected only through
 * option.isSelected, so a tap changes nothing on screen until the caller updates state and the
 * group recomposes. Test tags name the group by state.tagName and each button by its index.
 */
package radio.group.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.RadioButton
import radio.group.NorsaniaRadioGroupState as RadioGroupState
import app.ui.theme.spacing

@Composable
fun AnimatedVerticalRadioGroup(
    modifier: Modifier = Modifier,
    state: RadioGroupState,
    onOptionSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTag = "radio_group_" + state.tagName }
    ) {
        // Row order follows the list order, and the index passed back is the option's position in
        // state.options.
        state.options.forEachIndexed { index, option ->
            Row {
                RadioButton(
                    modifier = Modifier.semantics { testTag = "radio_button_$index" },
                    selected = option.isSelected,
                    onClick = { onOptionSelected(index) }
                )
                // A selected label is drawn in bold and the others in light weight, so the text
                // marks the choice as well as the button does.
                Text(
                    text = option.label.asString(),
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.spacing.start,
                            end = MaterialTheme.spacing.end
                        )
                        .align(Alignment.CenterVertically)
                        // The label selects the option as well, without a ripple.
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onOptionSelected(index) }
                        ),
                    fontWeight = if (option.isSelected) FontWeight.Bold else FontWeight.Light,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
