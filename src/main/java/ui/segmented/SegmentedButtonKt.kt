/*
 * Draws a single-choice row of segmented buttons from a SegmentedButtonState, with one button per
 * option in list order. Taps are only reported through onSelectedOption, so the selection moves
 * only when the caller passes back updated state. An error state gives every border a 2 dp red
 * stroke and every label red text, which overrides the selected and unselected text colours. Test
 * tags mark the row and tell selected options apart from the others.
 */
package ui.segmented

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/** The palette's error red and the light grey of its outlines. */
private val ErrorRed = Color(ColorPalette.getColorCapI().toULong())
private val StrokeCutout = Color(ColorPalette.getColorE().toULong())

@Composable
fun SegmentedButton(
    modifier: Modifier = Modifier,
    state: SegmentedButtonState,
    onSelectedOption: (SegmentedOptionButtonState) -> Unit
) {
    SingleChoiceSegmentedButtonRow(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .testTag("segmented_button")
    ) {
        state.options.forEachIndexed { index, option ->
            val tag = if(option.selected)
                "segmented_button_option_selected" else "segmented_button_option"
            SegmentedButton(
                modifier = Modifier.testTag(tag),
                shape = SegmentedButtonDefaults.itemShape(index, state.options.size),
                border = if(state.isError)
                    SegmentedButtonDefaults.borderStroke(ErrorRed, 2.dp)
                else SegmentedButtonDefaults.borderStroke(StrokeCutout, SegmentedButtonDefaults.BorderWidth),
                colors = SegmentedButtonDefaults.colors(
                    inactiveContainerColor = Color.Transparent
                ),
                selected = option.selected,
                onClick = { onSelectedOption(option) },
                icon = { },
            ) {
                Text(
                    text = option.label.asString(),
                    color = if (state.isError) ErrorRed
                    else if(option.selected) Color.Black
                    else Color.DarkGray,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
