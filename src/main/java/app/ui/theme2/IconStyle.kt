/*
 * Defines a default icon spec that reuses Dimens.IntSizes for a 12 to 20 scale in steps of 2, with
 * FontFamily.Default.
 */
package app.ui.theme2

import androidx.compose.ui.text.font.FontFamily

object IconStyle {
    val defaultStyle = IconSpec(
        size = Dimens.IntSizes(
            smallest = 12,
            small = 14,
            medium = 16,
            large = 18,
            largest = 20
        ),
        family = FontFamily.Default
    )

    class IconSpec(val size: Dimens.IntSizes, val family: FontFamily)
}
