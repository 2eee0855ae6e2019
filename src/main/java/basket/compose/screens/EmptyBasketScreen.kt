/*
 * Shows the placeholder for an empty basket: a fixed-size icon above a centered message, placed
 * together in the middle of the available space.
 */
package basket.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.drawIcon as ImageIcon
import ui.graphics.Icon
import app.ui.theme.spacing
import com.norsania.br.R

/**
 * There is no state or callback; the caller's modifier comes first, and fillMaxSize is added after
 * it.
 */
@Composable
fun EmptyBasketScreen(
    modifier: Modifier = Modifier
) {
    // Center arrangement with horizontal centering puts the icon and text together in the middle
    // both vertically and horizontally.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icono en la parte superior
        ImageIcon(
            modifier = Modifier.size(90.dp),
            icon = Icon.DrawableIcon(
                tagName = "icon_empty_basket",
                drawableRes = R.drawable.ic_empty_basket
            ),
        )
        // fillMaxWidth plus TextAlign.Center keeps wrapped lines centered. The text comes from a
        // string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.basket_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
