/*
 * Stacks the texts top to bottom as EnumeratedText rows numbered from 1, with a small spacer
 * between rows and none after the last. An empty list renders an empty Column.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.dimensions
import ui.graphics.UiText

@Composable
fun EnumeratedTextList(
    modifier: Modifier = Modifier,
    list: List<UiText>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The numbers shown are one-based: index 0 shows as 1 and index 2 as 3.
        list.forEachIndexed { index, text ->
            EnumeratedText(
                number = index + 1,
                text = text
            )
            // lastIndex is 0 for a one-item list, so that list gets no spacer.
            if (index < list.lastIndex) {
                Spacer(
                    modifier = Modifier.padding(MaterialTheme.dimensions.xxs)
                )
            }
        }
    }
}
