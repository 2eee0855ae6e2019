package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * The transitions of the chat's screens in its NavHost: a screen slides in from the end and the one
 * it covers slides out to the start, over [durationMillis] (the global state's maxDepth).
 */
object NavigationTransitions {
    fun enterTransition(durationMillis: Int): EnterTransition =
        slideInHorizontally(tween(durationMillis)) { it } + fadeIn(tween(durationMillis))

    fun exitTransition(durationMillis: Int): ExitTransition =
        slideOutHorizontally(tween(durationMillis)) { -it } + fadeOut(tween(durationMillis))
}
