/*
 * Draws a vertical dashed line on a Compose Canvas whose width equals the thickness and whose
 * height fills the parent.
 */
package app.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalDashedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
    intervals: FloatArray = floatArrayOf(20f, 10f),
    phase: Float = 10f
) {
    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(thickness),
    ) {
        // The line runs down the centre with a stroke as wide as the canvas, so it spans the
        // canvas exactly. Intervals are in pixels, for example 20 on and 10 off, and a phase of 10
        // cuts the first dash to 10.
        drawLine(
            color = color,
            start = Offset(x = thickness.toPx() / 2, y = 0f),
            end = Offset(x = thickness.toPx() / 2, y = size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(intervals = intervals, phase = phase)
        )
    }
}
