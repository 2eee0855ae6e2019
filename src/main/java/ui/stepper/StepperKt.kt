/*
 * Draws a 32dp-tall row of equal-width step labels inside a rounded outline, with a highlight that
 * slides to the selected step. The available width is split evenly among the items. The selected
 * index sets a target offset, which is animated. A draw modifier paints the highlight at that
 * animated offset behind and over the labels. Each cell is clickable and reports its index through
 * the optional callback.
 */
package ui.stepper

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor
import app.ui.theme.BorderColor
import app.ui.theme.dimensions

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    state: UIStepperState,
    onStepClick: ((Int) -> Unit)? = null
) {
    // BoxWithConstraints exposes maxWidth here, so cells can be sized in dp.
    BoxWithConstraints(
        modifier = modifier.height(32.dp).testTag("stepper")
    ) {
        // With no items only the outer box is emitted, which also keeps the division below from
        // dividing by zero.
        if (state.items.isNotEmpty()) {
            val stepCount = state.items.size
            // Example: 300dp of width with 3 items gives 100dp per cell.
            val widthPerCell = maxWidth / stepCount

            // Left edge of the selected cell: with 100dp cells and selectedIndex 2 this is 200dp.
            val selectedPosition = widthPerCell * state.selectedIndex
            val animationCurve = tween<androidx.compose.ui.unit.Dp>(250, easing = LinearEasing)
            // A change of selectedIndex slides the offset linearly to the new cell over 250 ms
            // instead of jumping. The draw code reads animatedIndicator.value, so each frame draws
            // at the current offset.
            val animatedIndicator = animateDpAsState(selectedPosition, animationCurve, "indicator offset")

            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().border(
                    1.dp,
                    BorderColor,
                    CircleShape
                )
            )

            // Draw indicator
            val indicatorModifier = Modifier.fillMaxWidth()
            Row(
                modifier = indicatorModifier.drawWithContent {
                    // Cell background at the animated position, inset by the theme spacing
                    val spacing = MaterialTheme.dimensions.spacing.toPx()
                    val topLeft = Offset(animatedIndicator.value.toPx() + spacing, spacing)
                    val cellWidth = size.width / stepCount
                    val inset = spacing * 2
                    val cellHeight = size.height - inset
                    // Spacing is taken off both sides, so with 100px cells and 4px spacing the
                    // rect is 92px wide and 8px shorter than the row.
                    val cellSize = Size(cellWidth - inset, cellHeight)
                    val radiusX = MaterialTheme.dimensions.cornerRadius.toPx()
                    val radiusY = MaterialTheme.dimensions.cornerRadius.toPx()
                    drawRoundRect(
                        Color.Red,
                        topLeft,
                        cellSize,
                        CornerRadius(radiusX, radiusY)
                    )
                    // Labels and overlay share one offscreen layer, so the SrcOut blend combines
                    // them only with each other and not with the outline and rect drawn earlier.
                    drawWithLayer {
                        // Content first, then the highlight blended over it
                        drawContent()
                        val layerTopLeft = Offset(animatedIndicator.value.toPx(), 0f)
                        val layerWidth = size.width / stepCount
                        val layerHeight = size.height
                        val layerSize = Size(layerWidth, layerHeight)
                        val indicatorColor = AccentColor
                        val layerRadiusX = MaterialTheme.dimensions.cornerRadius.toPx()
                        val layerRadiusY = MaterialTheme.dimensions.cornerRadius.toPx()
                        // With SrcOut the accent is kept only where the layer is still empty.
                        // Label pixels inside this full-cell rect are cleared, letting what lies
                        // beneath the layer show through.
                        drawRoundRect(
                            indicatorColor,
                            layerTopLeft,
                            layerSize,
                            CornerRadius(layerRadiusX, layerRadiusY),
                            blendMode = BlendMode.SrcOut
                        )
                    }
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Every cell is exactly widthPerCell wide, so cells line up with the offsets used
                // for the highlight.
                state.items.forEachIndexed { index, item ->
                    val itemModifier = Modifier.width(widthPerCell).fillMaxHeight()
                    // Remembered per loop position, so each cell keeps its interaction source
                    // across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    val isSelected = index == state.selectedIndex
                    val tag = if (isSelected) "stepper_step_selected" else "stepper_step"
                    // indication = null removes the press ripple, while a tap still forwards the
                    // cell's index.
                    val testClickModifier = itemModifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { invokeStepClick(onStepClick, index) }
                        )
                        .testTag(tag)
                    Box(
                        modifier = testClickModifier,
                        contentAlignment = Alignment.Center
                    ) {
                        val textAlign = TextAlign.Center
                        val composable: String = item.asString()
                        val stepperItems = MaterialTheme.typography.labelMedium
                        val textStyle = if (isSelected) FontWeight.Bold else FontWeight.Medium
                        // Steps before the selected one are black, the selected and later ones
                        // dark gray, and only the selected one is bold.
                        Text(
                            composable,
                            Modifier.width(widthPerCell),
                            if (index < state.selectedIndex) Color.Black else Color.DarkGray,
                            fontWeight = textStyle,
                            textAlign = textAlign,
                            style = stepperItems
                        )
                    }
                }
            }
        }
    }
}

/**
 * Does nothing when no callback was given.
 */
private fun invokeStepClick(
    onStepClick: ((Int) -> Unit)?,
    index: Int
) {
    onStepClick?.invoke(index)
}

// Runs the block inside an offscreen layer so blend modes only affect what is drawn in it
private fun ContentDrawScope.drawWithLayer(block: ContentDrawScope.() -> Unit) {
    val canvas: android.graphics.Canvas = drawContext.canvas.nativeCanvas
    // Null bounds make the layer cover the whole canvas. The returned count is kept to restore to
    // exactly this level.
    val saveLayer = canvas.saveLayer(null, null)
    block()
    // Restoring composites the layer back onto the canvas, so it must come after block.
    canvas.restoreToCount(saveLayer)
}
