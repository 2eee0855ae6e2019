package ui.stepper

import android.graphics.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.testTag
import app.ui.theme.ColorPalette
import app.ui.theme.dimensions
import h2.a_2
import h2.k_2
import i2.p1_2
import k1.qh_2
import k1.u8_2
import stroke.c_2
import p3.c0_2
import x.g0_2
import y3.h_2
import z.j_2

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    state: UIStepperState,
    onStepClick: ((Int) -> Unit)? = null
) {
    BoxWithConstraints(
        modifier = e0_2.i(modifier, h_2.o(32f)).testTag("stepper")
    ) {
        // An empty list draws nothing, which also keeps the per-cell width from dividing by zero.
        if (state.items.isNotEmpty()) {
            val stepCount = state.items.size
            // The full width is split evenly between steps; for example, 300 dp across 3 items
            // gives 100 dp per cell.
            val widthPerCell = h_2.o(e() / stepCount)

            // The indicator's left edge sits at the selected index times the cell width, so index
            // 2 with 100 dp cells puts it at 200 dp.
            val selectedPosition = h_2.o(state.selectedIndex * widthPerCell)
            // The indicator slides to its new position over 250 ms instead of jumping.
            val animationCurve = x.l_2.l(250, 0, g0_2.d(), 2, null)
            val animatedIndicator = x.e_2.d(selectedPosition, animationCurve, "indicator offset", null)

            Box(
                modifier = j_2.h(
                    e0_2.h(e0_2.d(Modifier, 0f, 1, null), 0f, 1, null),
                    h_2.o(1f),
                    ColorPalette.colorF,
                    n0.h_2.f()
                )
            )

            // Draw indicator
            val indicatorModifier = e0_2.h(Modifier, 0f, 1, null)
            Row(
                modifier = indicatorModifier.drawWithContent {
                    // Cell background at the animated position, inset by the theme spacing
                    val spacing = E1(u8_2.dimensions.spacing)
                    // Two floats are packed into one Long, x in the high 32 bits and y in the low
                    // 32 bits. The background is shifted right and down by the spacing.
                    val topLeft = h2.e_2.e(
                        ((E1(animatedIndicator.value) + spacing).toRawBits().toLong() shl 32) or
                            (spacing.toRawBits().toLong() and 0xffffffffL)
                    )
                    // The cell width is read back from the high 32 bits of the packed draw size.
                    val cellWidth = Float.fromBits((a() shr 32).toInt()) / stepCount
                    // The spacing is taken off both sides, so the background stays inside its cell
                    // on every edge.
                    val inset = spacing * 2
                    val cellHeight = Float.fromBits((a() and 0xffffffffL).toInt()) - inset
                    val cellSize = k_2.d(
                        (cellHeight.toRawBits().toLong() and 0xffffffffL) or
                            ((cellWidth - inset).toRawBits().toLong() shl 32)
                    )
                    val radiusX = E1(u8_2.dimensions.cornerRadius)
                    val radiusY = E1(u8_2.dimensions.cornerRadius)
                    t0(
                        p1_2.b.i(),
                        topLeft,
                        cellSize,
                        a_2.b((radiusY.toRawBits().toLong() and 0xffffffffL) or (radiusX.toRawBits().toLong() shl 32))
                    )
                    // The highlight is drawn after the content inside a separate layer, so its
                    // blend mode only mixes with the step labels and not with the rest of the
                    // screen.
                    drawWithLayer {
                        // Content first, then the highlight blended over it
                        Y1()
                        // The highlight starts at y 0 and has no inset, so it covers the whole
                        // cell height.
                        val layerTopLeft = h2.e_2.e(
                            (E1(animatedIndicator.value).toRawBits().toLong() shl 32) or
                                (0f.toRawBits().toLong() and 0xffffffffL)
                        )
                        val layerWidth = Float.fromBits((a() shr 32).toInt()) / stepCount
                        val layerHeight = Float.fromBits((a() and 0xffffffffL).toInt())
                        val layerSize = k_2.d(
                            (layerWidth.toRawBits().toLong() shl 32) or
                                (layerHeight.toRawBits().toLong() and 0xffffffffL)
                        )
                        val indicatorColor = ColorPalette.indicatorColor
                        val layerRadiusX = E1(u8_2.dimensions.cornerRadius)
                        val layerRadiusY = E1(u8_2.dimensions.cornerRadius)
                        t0(
                            indicatorColor,
                            layerTopLeft,
                            layerSize,
                            a_2.b((0xffffffffL and layerRadiusY.toRawBits().toLong()) or (layerRadiusX.toRawBits().toLong() shl 32)),
                            blendMode = androidx.compose.ui.graphics.c_2.a.A()
                        )
                    }
                },
                horizontalArrangement = f0.g_2.a.j(),
                verticalAlignment = b2.e_2.a.l()
            ) {
                // The test tag tells the selected step apart from the other steps.
                state.items.forEachIndexed { index, item ->
                    val itemModifier = e0_2.d(e0_2.w(Modifier, widthPerCell), 0f, 1, null)
                    // Each step gets its own interaction source. The ripple is turned off because
                    // the sliding indicator already shows the selection.
                    val interactionSource = remember { d0.k_2.a() }
                    val isSelected = index == state.selectedIndex
                    val tag = if (isSelected) "stepper_step_selected" else "stepper_step"
                    val testClickModifier = itemModifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { invokeStepClick(onStepClick, index) }
                        )
                        .testTag(tag)
                    Box(
                        modifier = testClickModifier,
                        contentAlignment = b2.e_2.a.e()
                    ) {
                        val textAlign = x3.j_2.b.a()
                        val composable: String = item.asString()
                        val stepperItems = u8_2.e().u()
                        val textStyle = if (isSelected) c0_2.e.b() else c0_2.e.f()
                        // Steps before the selected index get one colour and all others get
                        // another, which separates completed steps from the current and later
                        // ones.
                        qh_2.j(
                            composable,
                            e0_2.w(Modifier, widthPerCell),
                            if (index < state.selectedIndex) p1_2.b.a() else p1_2.b.d(),
                            null,
                            0L,
                            null,
                            textStyle,
                            null,
                            0L,
                            null,
                            textAlign,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            stepperItems
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null callback turns a tap into a no-op.
 */
private fun invokeStepClick(
    onStepClick: ((Int) -> Unit)?,
    index: Int
) {
    onStepClick?.invoke(index)
}

// Runs the block inside an offscreen layer so blend modes only affect what is drawn in it
private fun c_2.drawWithLayer(block: c_2.() -> Unit) {
    // Every saveLayer call is paired with restoreToCount, so the canvas save stack is balanced
    // after the block runs.
    val canvas: Canvas = i2.e0_2.d(G1().e())
    val saveLayer = canvas.saveLayer(null, null)
    block()
    canvas.restoreToCount(saveLayer)
}
