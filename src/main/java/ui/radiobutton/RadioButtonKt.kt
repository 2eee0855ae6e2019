package ui.radiobutton

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.graphics.Icon
import app.icons.drawIcon
import app.ui.theme.dimensions
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.StrokeCap

/**
 * Radio button that displays an optional diagonal strike-through when disabled.
 *
 * @param modifier Modifier applied to the outer container.
 * @param icon The icon resource to render inside the radio button.
 * @param onClick Callback invoked when the radio button is clicked.
 * @param selected Whether or not this radio button is selected.
 * @param enabled Controls the enabled state of the radio button. When `false`, the icon shows a
 * diagonal line from bottom-left to top-right.
 */
@Composable
fun RadioButtonColor(
    modifier: Modifier = Modifier,
    icon: Icon,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val radioSize: Dp = 38.dp
    val defaultPadding: Dp = 2.dp
    val onColor: Color = if (selected) Color.Black else Color.Gray
    // When selected, the gap animates to 2dp, opening space between the ring and the icon; when
    // unselected it animates back to 0.
    val gap by animateDpAsState(
        if (selected) defaultPadding else 0.dp,
        label = "gapAnimation",
    )

    Box(
        modifier = modifier
            .padding(MaterialTheme.dimensions.radioButtonPadding)
            .size(radioSize)
            .clickable(
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters. The border is drawn at the full 38dp, and padding(gap) then
        // shrinks the icon inside the ring. Clip comes after that, so the icon and the strike line
        // stay within the inner circle.
        Box(
            modifier = Modifier
                .requiredSize(radioSize)
                .border(defaultPadding, onColor, CircleShape)
                .padding(gap)
                .clip(CircleShape)
                .diagonalStrikeThrough(
                    color = onColor,
                    strokeWidth = 3.dp,
                    enabled = !enabled,
                ),
        ) {
            drawIcon(
                modifier = Modifier.fillMaxSize(),
                icon = icon,
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws a diagonal line from the bottom-left corner to the top-right corner of the component.
 *
 * @param color Line color.
 * @param strokeWidth Width of line in dp.
 */
private fun ContentDrawScope.drawDiagonalLine(color: Color, strokeWidth: Dp) {
    // The content is drawn first, so the line sits on top of the icon.
    drawContent()
    // Y grows downward, so (0, height) is bottom-left and (width, 0) is top-right.
    drawLine(
        color = color,
        start = Offset(0f, size.height),
        end = Offset(size.width, 0f),
        strokeWidth = strokeWidth.toPx(),
        cap = StrokeCap.Butt,
    )
}

/**
 * Draws a diagonal line from the bottom-left corner to the top-right corner of the component when
 * [enabled] is `true`.
 */
fun Modifier.diagonalStrikeThrough(color: Color, strokeWidth: Dp, enabled: Boolean): Modifier =
    if (enabled) {
        // The caller passes !enabled, so the line appears only on a disabled button.
        this.drawWithContent { drawDiagonalLine(color, strokeWidth) }
    } else {
        this
    }
