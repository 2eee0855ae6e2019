package app.filehelpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * A tint passed with a bitmap painter is ignored.
 */
fun tintColorFor(tint: Color, painter: Painter): Color = painter.tintable(tint)

// Bitmap painters get no tint (Color.Unspecified); all others keep the given tint
fun Painter.tintable(tint: Color): Color =
    when (this) {
        is BitmapPainter -> Color.Unspecified
        else -> tint
    }
