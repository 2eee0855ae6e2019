/*
 * Shows a basket warning as centred text on a rounded, warning-coloured panel that spans the
 * available width.
 */
package items.basket.warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.graphics.UiText
import theme.WarningBackground
import theme.WarningText
import app.ui.theme.dimensions

@Composable
fun BasketWarningMessage(
    modifier: Modifier = Modifier,
    message: UiText
) {
    Text(
        text = message.asString(),
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(WarningBackground)
            .padding(MaterialTheme.dimensions.contentPadding)
            .fillMaxWidth(),
        color = WarningText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium
    )
}
