/*
 * Base class for objects that paint into a DrawingScope at a requested size. draw keeps the last
 * alpha, color filter and layout direction and offers each change to a subclass hook first. When a
 * subclass declines alpha or a color filter, the value is recorded on a paint created on first
 * need, and an offscreen layer is switched on. draw then insets the scope to the requested size
 * and calls onDraw, either directly or inside a saved layer. It always removes the inset
 * afterwards, even if drawing throws.
 */
package ui.painters

import androidx.compose.ui.graphics.ColorFilter
import drawing.DrawingScope
import geometry.FloatOffset
import geometry.FloatSize
import geometry.boundsOf
import graphics.DrawPaint
import graphics.createPaint
import unit.LayoutDir

abstract class Painter {
    abstract val intrinsicSize: FloatSize
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var paint: DrawPaint? = null
    private var useLayer: Boolean = false
    private var layoutDirection: LayoutDir = LayoutDir.Ltr
    private val drawScopeAction: Function1<DrawingScope, Unit> = { it -> this@Painter.onDraw(it) }

    protected open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        return false
    }

    protected open fun applyLayoutDirection(layoutDirection: LayoutDir): Boolean {
        return false
    }

    fun draw(
        drawScope: DrawingScope,
        size: FloatSize,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
    ) {
        updateAlpha(alpha)
        updateColorFilter(colorFilter)
        updateLayoutDirection(drawScope.layoutDirection)
        // The inset trims only the right and bottom edges. With a 200×100 scope and a requested
        // size of 150×80, drawing is confined to 150×80 anchored at the top-left.
        val translateWidth = drawScope.size.width - size.width
        val translateHeight = drawScope.size.height - size.height
        // Restrict drawing to the requested size; the inset is undone afterwards.
        drawScope.drawContext.transform.inset(0.0f, 0.0f, translateWidth, translateHeight)
        try {
            // Zero alpha or an empty size skips onDraw, but the update calls above have already
            // stored the new state.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    // Alpha or color filter not handled by the subclass are applied through an offscreen layer.
                    val layerRect = boundsOf(FloatOffset.Zero, FloatSize(size.width, size.height))
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = obtainPaint()
                    try {
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            drawScope.drawContext.transform.inset(-0.0f, -0.0f, -translateWidth, -translateHeight)
        }
    }

    /**
     * useLayer is a single flag shared by alpha and color filter, so setting alpha back to 1
     * clears it whatever the color filter currently is.
     */
    private fun updateAlpha(alpha: Float) {
        // An unchanged alpha returns early, so the hooks run only on a change. Because the stored
        // value starts at 1.0, a first draw at full opacity calls nothing.
        if (this.alpha == alpha) {
            return
        }
        if (!applyAlpha(alpha)) {
            if (alpha == 1.0f) {
                // paint may still be null if no earlier change created it, in which case the safe
                // call does nothing.
                paint?.setAlpha(alpha)
                useLayer = false
            } else {
                obtainPaint().setAlpha(alpha)
                this.useLayer = true
            }
        }
        this.alpha = alpha
    }

    /**
     * Follows the same pattern as updateAlpha, with null playing the role that 1.0 plays for
     * alpha.
     */
    private fun updateColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    this.useLayer = false
                } else {
                    obtainPaint().setColorFilter(colorFilter)
                    this.useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    private fun updateLayoutDirection(layoutDirection: LayoutDir) {
        if (this.layoutDirection != layoutDirection) {
            // The hook's result is ignored, because the base class has no fallback for layout
            // direction.
            applyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Created on the first alpha or color filter change that a subclass declines, then reused for
     * every later layer.
     */
    private fun obtainPaint(): DrawPaint = paint ?: createPaint().also {
        paint = it
    }
    protected abstract fun onDraw(drawScope: DrawingScope)
}
