package images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import ui.graphics.Icon

/**
 * Icon decorated with an optional badge dot.
 *
 * The badge is rendered only when [showBadge] is `true`, positioned at the
 * top-end corner of the icon and shifted outwards by half its size. The dot
 * color defaults to [MaterialTheme.colorScheme.error].
 *
 * @param modifier Modifier applied to the outer Box wrapper.
 * @param state State of the main icon.
 * @param contentDescription Accessibility label for the icon.
 * @param showBadge Controls the visibility of the badge dot.
 * @param badgeColor Fill color of the badge dot.
 * @param badgeSize Diameter of the badge dot.
 * @param iconSize Size of the main icon composable.
 */
@Composable
fun badgedIcon(
    modifier: Modifier = Modifier,
    state: Icon,
    contentDescription: String?,
    showBadge: Boolean,
    badgeColor: Color = MaterialTheme.colorScheme.error,
    badgeSize: Dp = 8.dp,
    iconSize: Dp = 24.dp
) {
    // Box sizes to its largest child. With the defaults, the 24dp icon sets the size and the 8dp
    // dot does not enlarge it.
    Box(modifier = modifier) {
        // The icon is centred so it stays in the middle when the caller's modifier makes the Box
        // larger than iconSize.
        drawIcon(
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            icon = state,
            contentDescription = contentDescription
        )

        // When showBadge is false, nothing else is composed, so the layout matches a plain icon.
        if (showBadge) {
            // The dot is aligned to the Box's top-end corner. That corner is the icon's corner
            // only while the Box wraps the icon.
            Box(
                modifier = Modifier
                    .size(badgeSize)
                    .offset(x = badgeSize / 2, y = -(badgeSize / 2))
                    .background(badgeColor, CircleShape)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
