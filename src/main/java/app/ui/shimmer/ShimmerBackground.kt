/*
 * Paints a moving diagonal gradient behind a composable as a loading shimmer. An infinite
 * transition drives one float from 0 to durationMillis + width over durationMillis milliseconds.
 * On each frame a linear gradient band width pixels long is built ending at that value and drawn
 * in the given shape.
 */
package app.ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme

import app.ui.theme.dimensions

fun Modifier.shimmerBackground(
	gradientColor: Color,
	shape: Shape = RoundedCornerShape(MaterialTheme.dimensions.cornerRadius),
	gradientScale: List<Float> = listOf(1f, 0.5f, 0.3f, 0.5f, 1f),
	repeatMode: RepeatMode = RepeatMode.Restart,
	width: Int = 500,
	angle: Float = 45f,
	durationMillis: Int = 1000
): Modifier = composed {
	val transition = rememberInfiniteTransition(label = "ShimmerEffectAnimation")

	// With the defaults the value runs from 0 to 1500 over 1000 ms, so the band moves from −500..0
	// to 1000..1500.
	val colorStops by transition.animateFloat(
		initialValue = 0f,
		targetValue = (durationMillis + width).toFloat(),
		animationSpec = infiniteRepeatable(
			animation = tween(durationMillis, easing = LinearEasing),
			repeatMode = repeatMode
				),
		label = "ShimmerEffectAnimation"
			)

	// Each gradientScale entry becomes one colour stop of gradientColor at that alpha. The angle
	// value is used as the end point's y coordinate in pixels, so the tilt also depends on width.
	val gradient = Brush.linearGradient(
		colors = gradientScale.map { scale ->
			gradientColor.copy(alpha = scale)
		},
		start = Offset(colorStops - width, 0f),
		end = Offset(colorStops, angle)
			)

	this.background(gradient, shape)
}
