/*
 * Maps configured animations and gestures to Compose enter and exit transitions, each a tween of
 * BASE_DURATION milliseconds. The three tables are built once, when the object is first accessed,
 * and the same transition instances are handed to every caller. Each lookup falls back to a no-op
 * transition for any value without an entry.
 */
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

import presentation.PresentationConfig

object TransitionMapper {

    /**
     * Milliseconds per tween; changing it retimes every transition here at once.
     */
    private const val BASE_DURATION = 300

    /**
     * Offset lambdas get the content's full width or height in pixels, so a 1080px-wide panel
     * entering LEFT starts at x = -1080, wholly off the left edge.
     */
    private val enterTransitions: Map<PresentationConfig.Animation, EnterTransition> = mapOf(
        PresentationConfig.Animation.LEFT to slideInHorizontally(initialOffsetX = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.RIGHT to slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.TOP to slideInVertically(initialOffsetY = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.BOTTOM to slideInVertically(initialOffsetY = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.FADE to fadeIn(tween(BASE_DURATION))
    )

    /**
     * Mirrors the enter table, so content leaves toward the side it entered from.
     */
    private val exitTransitions: Map<PresentationConfig.Animation, ExitTransition> = mapOf(
        PresentationConfig.Animation.LEFT to slideOutHorizontally(targetOffsetX = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.RIGHT to slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.TOP to slideOutVertically(targetOffsetY = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.BOTTOM to slideOutVertically(targetOffsetY = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Animation.FADE to fadeOut(tween(BASE_DURATION))
    )

    /**
     * Content slides out in the swipe's direction, e.g. SWIPE_UP targets -height and leaves
     * through the top; a background tap fades instead.
     */
    private val gestureTransitions: Map<PresentationConfig.Gesture, ExitTransition> = mapOf(
        PresentationConfig.Gesture.SWIPE_UP to slideOutVertically(targetOffsetY = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Gesture.SWIPE_DOWN to slideOutVertically(targetOffsetY = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Gesture.SWIPE_LEFT to slideOutHorizontally(targetOffsetX = { -it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Gesture.SWIPE_RIGHT to slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(BASE_DURATION)),
        PresentationConfig.Gesture.TAP_BACKGROUND to fadeOut(tween(BASE_DURATION))
    )

    /**
     * Unmapped animations get EnterTransition.None, so content appears without animation.
     */
    fun enterTransition(animation: PresentationConfig.Animation): EnterTransition =
        enterTransitions[animation] ?: EnterTransition.None

    fun exitTransition(animation: PresentationConfig.Animation): ExitTransition =
        exitTransitions[animation] ?: ExitTransition.None

    /**
     * Unmapped gestures get ExitTransition.None, removing content immediately.
     */
    fun gestureTransition(gesture: PresentationConfig.Gesture): ExitTransition =
        gestureTransitions[gesture] ?: ExitTransition.None
}
