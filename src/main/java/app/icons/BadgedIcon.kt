package app.icons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.graphics.Icon

/**
 * An icon that carries a small badge of colour [tint] while [isActive] (the product lists' filter
 * and sort buttons mark an applied filter or sort this way).
 */
@Composable
fun BadgedIcon(
    modifier: Modifier = Modifier,
    icon: Icon,
    contentDescription: String?,
    isActive: Boolean,
    tint: Color,
    horizontalPadding: Dp,
    size: Dp,
) {
    BadgedBox(
        modifier = modifier,
        badge = { if (isActive) Badge(containerColor = tint) },
    ) {
        drawIcon(
            modifier = Modifier.padding(horizontal = horizontalPadding).size(size),
            icon = icon,
            contentDescription = contentDescription,
        )
    }
}
