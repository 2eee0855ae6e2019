/*
 * Lays out a full-width bar with two filter actions side by side: an outlined, icon-only button
 * that calls onExcludeFilters and a wider app-styled button labelled with the show-results text
 * that calls onApplyFilters. Both labels come from string resources read at the top of the
 * composable and are reused inside the row.
 */
package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.buttons.ButtonOptions
import app.buttons.AppButton as NorsaniaButton
import app.buttons.NorsaniaButtonState
import app.icons.drawIcon
import app.ui.theme.DisabledContainerColor
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.AppIcons
import ui.graphics.UiText

@Composable
fun FilterButtons(
    modifier: Modifier = Modifier,
    onExcludeFilters: () -> Unit,
    onApplyFilters: () -> Unit
) {
    // cleanText is both the icon's content description and the clear button's test tag, so tests
    // find that button by its localized text, and changing the resource string changes the tag.
    val cleanText = stringResource(R.string.common_filters_clean)
    val showResultsText = stringResource(R.string.common_filters_show_results)
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The outlined look is assembled by hand: a transparent container, a fixed black content
        // colour, and a 1 dp onSurface border, with a 48 dp minimum height for the touch target.
        Button(
            onClick = onExcludeFilters,
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .padding(horizontal = MaterialTheme.spacing.large)
                .testTag(cleanText),
            shape = ShapeDefaults.Medium,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Black,
                disabledContainerColor = DisabledContainerColor
            ),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurface
            ),
            content = { drawIcon(icon = AppIcons.Clear, contentDescription = cleanText) }
        )
        // weight(1f) gives this button all the row width left after the clear button and the
        // paddings, so the SpaceBetween arrangement has no spare space left to spread between the
        // two.
        NorsaniaButton(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.large)
                .weight(1f),
            state = NorsaniaButtonState(
                title = UiText.LiteralText(showResultsText),
                type = ButtonOptions.Default,
            ),
            onClick = onApplyFilters
        )
    }
}
