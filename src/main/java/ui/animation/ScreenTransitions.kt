package ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** How the chat feed's content changes from one chat state to the next: the new fades in as the old fades out. */
object ScreenTransitions {
    fun enterTransition(): EnterTransition = fadeIn()

    fun exitTransition(): ExitTransition = fadeOut()
}
