/*
 * Draws one numbered row: the number sits inside a circular outlined badge, and the text follows
 * it, centred vertically with the theme's small spacing between them.
 */
package app.checkout.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.BorderColor
import app.ui.theme.dimensions
import ui.graphics.UiText

@Composable
fun EnumeratedText(
    modifier: Modifier = Modifier,
    number: Int,
    text: UiText
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimensions.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is a fixed square of the theme's _64 size with a 1dp circular border in
        // BorderColor. Its size does not grow with the number, so wide numbers get no extra room.
        // Centring the text keeps short numbers in the middle of the circle.
        Text(
            modifier = Modifier.size(MaterialTheme.dimensions._64).border(
                width = 1.dp,
                color = BorderColor,
                shape = CircleShape
            ),
            text = number.toString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = text.asString(),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
