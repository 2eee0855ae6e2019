package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours beyond Material's roles, read as MaterialTheme.extendedTheme (written from its caller,
 * ui/search/options/ClientMenu: the pop-up menu's container, text and outline). They follow the current
 * colour scheme, so the menu stays readable in light and dark themes.
 */
class ExtendedTheme(val colors: ExtendedColors)

class ExtendedColors(
    val popUpMenuBackground: Color,
    val popUpMenuText: Color,
    val popUpMenuOutline: Color,
)

val MaterialTheme.extendedTheme: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = ExtendedTheme(
        ExtendedColors(
            popUpMenuBackground = colorScheme.surface,
            popUpMenuText = colorScheme.onSurface,
            popUpMenuOutline = colorScheme.outlineVariant,
        )
    )
