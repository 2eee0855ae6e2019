package app.ui.shimmer

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/**
 * Enter animations of the chat's shimmering content: a fade in that starts fromDurationFactor ms
 * after the content appears and lasts onDurationFactor ms.
 */
object ShimmerAnimations {
    fun enterTransition(fromDurationFactor: Int, onDurationFactor: Int): EnterTransition =
        fadeIn(animationSpec = tween(durationMillis = onDurationFactor, delayMillis = fromDurationFactor))
}
