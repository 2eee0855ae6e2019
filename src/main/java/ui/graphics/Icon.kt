package ui.graphics

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * An icon to draw (app.icons.drawIcon): a vector, a drawable, a remote image or a Lottie animation,
 * with its tint and test tag.
 */
sealed class Icon : NamedTag() {
    abstract val tint: Color

    data class VectorIcon(
        override val tagName: String = "icon",
        override val tint: Color = Color.Black,
        val vector: ImageVector,
    ) : Icon()

    data class DrawableIcon(
        override val tint: Color = Color.Unspecified,
        override val tagName: String = "icon",
        @DrawableRes val drawableRes: Int,
    ) : Icon()

    /** While the image loads, and if it fails, defaultVector stands in for it. */
    data class RemoteIcon(
        val imageUrl: String,
        val shape: Shape = CircleShape,
        val contentScale: ContentScale = ContentScale.Crop,
        val defaultVector: ImageVector = Icons.Default.Circle,
        override val tint: Color = Color.Unspecified,
        override val tagName: String = "icon",
    ) : Icon()

    /** Played once from minProgress. */
    data class LottieIcon(
        @RawRes val rawRes: Int,
        val minProgress: Float = 0f,
        override val tint: Color = Color.Unspecified,
        override val tagName: String = "icon",
    ) : Icon()
}
