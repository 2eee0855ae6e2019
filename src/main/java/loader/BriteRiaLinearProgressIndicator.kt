/*
 * Shows a progress bar that fills linearly over durationMillis, then calls onComplete. A
 * remembered Animatable runs the tween, snapshotFlow copies each frame into progress, and
 * animateFloatAsState smooths that value before it is drawn and checked for completion.
 */
package loader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import kotlinx.coroutines.launch

@Composable
fun BriteRiaLinearProgressIndicator(
    modifier: Modifier = Modifier,
    durationMillis: Int = 3000,
    onComplete: () -> Unit
) {
    val scope = rememberCoroutineScope()
    var progress by remember { mutableFloatStateOf(0f) }

    val progressAnimation by animateFloatAsState(
            targetValue = progress,
            label = "progressAnimation"
    )

    // Remembered so that a recomposition keeps the running value instead of restarting it at 0.
    val animatable = remember { Animatable(0f) }

    // Trigger onComplete when progress reaches 1
    LaunchedEffect(progressAnimation) {
        // Only the smoothed value is checked, so completion waits until the spring animation
        // settles exactly on 1f, not just until the raw tween ends.
        if (progressAnimation == 1f) {
            onComplete()
        }
    }

    // Start the progress animation when the composable is first composed
    LaunchedEffect(Unit) {
        // Launched on its own because animateTo suspends until the tween ends. Awaited inline, the
        // collect below would start only afterwards and see just the final value.
        scope.launch {
            // Start the animation immediately
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing)
            )
        }

        // Mirror the animatable's value into the progress state
        snapshotFlow { animatable.value }
            .collect { 
                progress = it
            }
    }
    
    // LinearProgressIndicator to visualize the progress
    LinearProgressIndicator(
        progress = { progressAnimation },
        modifier = modifier,
        color = Color(ColorPalette.getColorQ().toULong())
    )
    
}
