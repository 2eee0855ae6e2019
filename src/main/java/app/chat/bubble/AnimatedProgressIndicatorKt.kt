/*
 * Draws a looping two-arc spinner by animating two start angles from one infinite transition. The
 * outer arc is the larger canvas and sweeps 270°. Its start angle turns clockwise from 0 to 360.
 * The inner arc sweeps 180° and turns the other way, from 360 to 0. Both angles use linear easing
 * and restart after each cycle, so each arc makes one full turn per durationMillis at a constant
 * rate. Both canvases sit centred in one box, and the theme's primary and secondary colours tell
 * the two arcs apart.
 */
package app.chat.bubble

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import smi.ui.theme.SmiDimens.Spacing as SmiDimensMedium
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall

@Composable
fun AnimatedProgressIndicator(durationMillis: Int = 2500) {
    val infiniteTransition = rememberInfiniteTransition(label = "PROGRESS_INDICATOR_ANIMATION")

    // Angle in degrees rising linearly from 0 to 360. With the 2500 ms default, it is at 180 after
    // 1250 ms. The restart jump from 360 back to 0 draws the same position, so the loop shows no
    // seam.
    val leadingAngle = infiniteTransition.animateFloat(
        initialValue = InitialLeadingAngle,
        targetValue = TargetLeadingAngle,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        label = "PROGRESS_INDICATOR_ANIMATION",
    )

    // Runs from 360 down to 0 over the same duration, so this arc turns counter-clockwise at the
    // same speed the leading arc turns clockwise.
    val trailingAngle = infiniteTransition.animateFloat(
        initialValue = InitialTrailingAngle,
        targetValue = TargetTrailingAngle,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        label = "PROGRESS_INDICATOR_ANIMATION",
    )

    // The colour scheme is read once here, in composition, so both draw lambdas below can use its
    // primary and secondary colours.
    val basketStatusCode = MaterialTheme.colorScheme

    // The box wraps its largest child, and centre alignment gives both arcs a common centre.
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
        // The padding insets the drawing area, leaving room for the half of the stroke that falls
        // outside the arc's bounds.
        Canvas(modifier = Modifier.size(SmiDimensMedium.xLarge).padding(SmiDimensSmall.xxSmall)) {
            // The animated value is read inside the draw lambda, so each frame only redraws
            // instead of recomposing. With useCenter set to false and a stroke style, the result
            // is an open line with round ends rather than a filled wedge.
            drawArc(
                color = basketStatusCode.primary,
                startAngle = leadingAngle.value,
                sweepAngle = InitialLeadingSweepAngle,
                useCenter = false,
                style =
                    Stroke(
                        width = StrokeWidthPx,
                        cap = StrokeCap.Round,
                    ),
            )
        }

        Canvas(modifier = Modifier.size(SmiDimensMedium.medium).padding(SmiDimensSmall.xxSmall)) {
            drawArc(
                color = basketStatusCode.secondary,
                startAngle = trailingAngle.value,
                sweepAngle = InitialTrailingSweepAngle,
                useCenter = false,
                style =
                    Stroke(
                        width = StrokeWidthPx,
                        cap = StrokeCap.Round,
                    ),
            )
        }
    }
}

/**
 * Angles are in degrees; the stroke width is in pixels, since Stroke takes pixels.
 */
private const val InitialTrailingSweepAngle = 180f
private const val InitialLeadingSweepAngle = 270f
private const val InitialTrailingAngle = 360f
private const val TargetLeadingAngle = 360f
private const val TargetTrailingAngle = 0f
private const val InitialLeadingAngle = 0f
private const val StrokeWidthPx = 8f
