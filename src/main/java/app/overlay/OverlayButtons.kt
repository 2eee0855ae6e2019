/*
 * Draws a floating share button in the top-end corner of a parent Box, with an optional favorite
 * button stacked below it. The buttons are 48dp squares on the surface color and form one rounded
 * card. When the favorite button is shown, a thin divider separates the two buttons and each one
 * rounds only its outer corners.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import app.ui.theme.dimensions
import com.norsania.br.R
import ui.graphics.AppIcons
import ui.graphics.Icon

/**
 * This is a BoxScope extension because align(Alignment.TopEnd) is only available inside a Box. A
 * null favoriteIcon hides both the divider and the favorite button.
 */
@Composable
fun BoxScope.OverlayButtons(
    favoriteIcon: Icon?,
    onShareClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val hasFavorite = favoriteIcon != null
        // With the favorite button stacked below, only the top corners of the share button are rounded
        val shareShape = remember(hasFavorite) {
            // Keyed on hasFavorite, so the shape is rebuilt only when the favorite button appears
            // or disappears.
            if (hasFavorite) RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp) else RoundedCornerShape(8.dp)
        }
        IconButton(
            onClick = onShareClicked,
            modifier = Modifier
                .size(48.dp)
                .background(MaterialTheme.colorScheme.surface, shareShape),
        ) {
            drawIcon(
                icon = AppIcons.shareAndroid,
                tint = Color.Unspecified,
                contentDescription = stringResource(R.string.a11y_share),
            )
        }

        // Tests favoriteIcon itself rather than hasFavorite so that Kotlin smart-casts it to a
        // non-null Icon for drawIcon below.
        if (favoriteIcon != null) {
            // The divider matches the 48dp button width and uses half-opacity onSurface, so the
            // two stacked buttons read as one card.
            HorizontalDivider(
                modifier = Modifier.width(48.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            )
            // Only the bottom corners are rounded, which closes the card under the share button's
            // rounded top.
            val favoriteShape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
            IconButton(
                onClick = onFavoriteClicked,
                modifier = Modifier
                    .size(48.dp)
                    .background(MaterialTheme.colorScheme.surface, favoriteShape),
            ) {
                // Unlike the share icon, this one is sized to the theme's small icon size and is
                // given no explicit tint.
                drawIcon(
                    modifier = Modifier.size(MaterialTheme.dimensions.smallIconSize),
                    icon = favoriteIcon,
                    contentDescription = stringResource(R.string.a11y_favorite),
                )
            }
        }
    }
}
