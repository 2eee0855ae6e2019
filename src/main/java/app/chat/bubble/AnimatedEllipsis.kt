/*
 * Draws three dots in a row that fade their opacity back and forth forever. The start times are
 * staggered, so the pulse moves from left to right. AnimatedEllipsis gives each AnimatedDot the
 * same color, size and duration and changes only the start offset: zero, half the duration, then
 * the full duration. Each dot keeps its own target alpha in remembered state. A one-time effect
 * changes that target, and the change starts the endless reversing animation in
 * animateFloatAsState.
 */
package app.chat.bubble

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import smi.ui.theme.SmiDimens

/**
 * Three pulsing dots; each one starts its animation later than the one before.
 */
@Composable
fun AnimatedEllipsis(
    size: Dp = SmiDimens.Ellipsis.dotSize,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    durationMillis: Int = 500
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(0)
        )
        // With the default 500 ms, this dot starts 250 ms after the first. The third dot starts at
        // 500 ms, when the first dot ends its first fade.
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(durationMillis / 2)
        )
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            startOffset = StartOffset(durationMillis)
        )
    }
}

/**
 * Single dot with animated opacity.
 */
@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp,
    durationMillis: Int,
    initialAlpha: Float = 1f,
    targetAlpha: Float = 0.4f,
    startOffset: StartOffset = StartOffset(0)
) {
    // This starts at initialAlpha, so the first frame shows the dot fully opaque with the default
    // of 1.
    var alpha by remember { mutableFloatStateOf(initialAlpha) }
    // With an infinite repeating spec in Reverse mode, the value keeps moving between the two
    // alphas once the target changes. With the defaults it goes 1 to 0.4 to 1, taking 500 ms each
    // way.
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = startOffset
        ),
        label = "TypingIndicatorAnimation"
    )
    // Moving the target once starts the endless back-and-forth animation
    LaunchedEffect(Unit) {
        alpha = targetAlpha
    }

    Canvas(
        modifier = modifier
            .size(size)
            .padding(SmiDimens.Ellipsis.dotPadding)
    ) {
        // The circle is centered and fills the smaller side of the area left after padding, since
        // padding comes after size.
        drawCircle(color = color.copy(alpha = animatedAlpha))
    }
}
