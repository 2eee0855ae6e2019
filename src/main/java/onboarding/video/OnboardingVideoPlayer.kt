/*
 * Plays a remote video muted, looping and without controls inside Compose, cropping it to fill the
 * given bounds. One ExoPlayer is built and remembered per videoUrl. A DisposableEffect keyed on
 * that player releases it when the URL changes or the composable leaves, and an embedded
 * PlayerView displays it.
 */
package onboarding.video

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun OnboardingVideoPlayer(
    modifier: Modifier = Modifier,
    videoUrl: String,
) {
    val context = LocalContext.current

    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            // 强制静音，并且不申请音频焦点
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            setAudioAttributes(audioAttributes, /* handleAudioFocus = */ false)

            setMediaItem(MediaItem.fromUri(videoUrl))
            volume = 0f
            // Each time the item ends it restarts, so playback loops forever.
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            playWhenReady = true
        }
    }

    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    // The factory runs once per view, so update rebinds the view when a new URL yields a new
    // player.
    AndroidView(
        factory = { viewContext: Context ->
            PlayerView(viewContext).apply {
                this.player = player
                useController = false
                // ZOOM scales the video to fill the view, cropping whichever dimension overflows
                // rather than letterboxing.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        },
        update = { view: PlayerView ->
            view.player = player
        },
        modifier = modifier,
    )
}
