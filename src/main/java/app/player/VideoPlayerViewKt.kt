package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Wraps the given player in a PlayerView without taking ownership; releasing it is left to the
 * caller, typically through onDispose.
 */
@Composable
fun VideoPlayerView(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    onDispose: () -> Unit = {}
) {
    // factory runs once per view creation; update attaches a different exoPlayer passed on
    // recomposition.
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                player = exoPlayer
                useController = true
                setShowFastForwardButton(false)
                setShowNextButton(false)
                setShowPreviousButton(false)
                setShowRewindButton(false)
                setShowSubtitleButton(false)
                // Controls hide after one second of inactivity.
                controllerShowTimeoutMs = 1000
            }
        },
        update = { it.player = exoPlayer },
        modifier = modifier
    )

    // Calls onDispose once the view leaves the composition
    DisposableEffect(Unit) {
        // Keyed on Unit, so a later onDispose lambda is not picked up; the first one is called.
        DisposeCallback(onDispose)
    }
}
