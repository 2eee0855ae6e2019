/*
 * Draws a bottom sheet's title as one centred line in the theme's titleMedium style, resolving the
 * UiText when composed.
 */
package header

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ui.graphics.UiText

/** A bottom sheet's header line: its title, centred. */
@Composable
fun BottomSheetHeader(modifier: Modifier = Modifier, title: UiText) {
    // The caller's modifier goes on the Text itself, so the width it gives decides what the
    // centring is measured against.
    Text(
        text = title.asString(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
    )
}
