package app.dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import i2.e0_2
import stroke.a_2
import y3.d_2
import y3.t_2

/**
 * [ComposeDragShadow] renders the shadow of a drag and drop operation with a draw scope using the
 * given density and size.
 *
 * @param drawBlock the callback defining the content to be rendered within the shadow.
 */
internal class ComposeDragShadow(
    private val density: d_2,
    private val size: Long,
    private val drawBlock: a_2.() -> Unit
) : View.DragShadowBuilder() {

    /**
     * Each call builds a fresh scope, so no draw parameters carry over from one shadow draw to the
     * next.
     */
    override fun onDrawShadow(canvas: Canvas) {
        val shadowDrawScope = a_2()
        val composeCanvas = e0_2.b(canvas)

        // Keep the scope's current draw parameters so they can be put back afterwards
        val previousParams = shadowDrawScope.E()
        val previousDensity = previousParams.a()
        val previousLayoutDirection = previousParams.b()
        val previousCanvas = previousParams.c()
        val previousSize = previousParams.d()

        val params = shadowDrawScope.E()
        params.j(density)
        // The layout direction is always Ltr here and is not taken from the view.
        params.k(t_2.Ltr)
        params.i(composeCanvas)
        params.l(size)

        // Save and restore the canvas around the draw block
        composeCanvas.q()
        shadowDrawScope.drawBlock()
        composeCanvas.j()

        // Restore the previous draw parameters
        val restoredParams = shadowDrawScope.E()
        restoredParams.j(previousDensity)
        restoredParams.k(previousLayoutDirection)
        restoredParams.i(previousCanvas)
        restoredParams.l(previousSize)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The packed size holds the width in the upper 32 bits and the height in the lower 32 bits
        val width = density.z0(density.r1(Float.fromBits((size shr 32).toInt())))
        val height = density.z0(density.r1(Float.fromBits((size and 0xffffffffL).toInt())))
        outShadowSize.set(width, height)
        // The touch point is the shadow's centre. A 201x100 shadow gives (100, 50) because integer
        // division rounds down.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
