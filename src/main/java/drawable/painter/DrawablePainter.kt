/*
 * Draws an Android Drawable, passing alpha, color filter and layout direction through to it and
 * setting its bounds for each draw. A Drawable.Callback updates two snapshot-state fields, so the
 * drawable's own invalidations and size changes reach the painter. c() attaches the callback,
 * shows the drawable and starts it if it is Animatable. f() and e() undo that in reverse order.
 */
package drawable.painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.LayoutDirection
import geometry.k_2
import i2.e0_2
import i2.f0_2
import stroke.f_2
import ui.painters.c_2
import o1.p3_2
import kotlin.math.roundToInt

/**
 * A painter which draws an Android [Drawable] and starts and stops [Animatable] drawables
 * as it enters and leaves the composition.
 */
class DrawablePainter(
    val drawable: Drawable,
) : c_2(), p3_2 {

    /**
     * Bumped on each invalidation; its value is never used, only read while drawing.
     */
    private var invalidateCount by mutableStateOf(0)
    /**
     * Refreshed from the intrinsic size on each invalidation; l() reports it.
     */
    private var size by mutableStateOf(k_2.c(drawable.intrinsicSize))
    /**
     * Lazy, so the callback object is built only when c() first attaches it.
     */
    private val callback by lazy { DrawableCallback() }

    init {
        // Drawables without an intrinsic size report -1, so their bounds are left unset here.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun l(): Long = size.n()

    override fun a(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, for example 0.5 gives 127.5, which rounds to 128. Values outside
        // that range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun b(colorFilter: ColorFilter?): Boolean {
        // Null clears any filter on the drawable.
        drawable.colorFilter = colorFilter?.let { f0_2.b(it) }
        return true
    }

    override fun f_2.n() = G1().e().run {
        // Reference the values to invalidate our Painter when they change.
        @Suppress("UNUSED_VARIABLE") val count = invalidateCount
        // The finally block pairs j() with q() so it runs even if drawing throws.
        try {
            q()
            if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                // On API 28-30 an AnimatedImageDrawable is scaled through the canvas rather than its bounds.
                f(
                    k_2.i(this@n.a()) / k_2.i(this@DrawablePainter.l()),
                    k_2.g(this@n.a()) / k_2.g(this@DrawablePainter.l()),
                )
            } else {
                drawable.setBounds(0, 0, k_2.i(this@n.a()).roundToInt(), k_2.g(this@n.a()).roundToInt())
            }
            drawable.draw(e0_2.d(this))
        } finally {
            j()
        }
    }

    override fun c() {
        // The callback is attached before starting, so scheduled frames and invalidations reach
        // this painter.
        drawable.callback = callback
        // The second argument restarts any visibility-driven animation.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun f() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Cleared last, so later invalidations no longer touch this painter's state.
        drawable.callback = null
    }

    override fun e() {
        // Uses the same teardown as f().
        f()
    }

    override fun d(layoutDirection: LayoutDirection): Boolean {
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
        // Returns the drawable's answer, which is true when the direction change needs a redraw.
        return drawable.setLayoutDirection(direction)
    }

    private inner class DrawableCallback : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            // The state read in the draw method makes this increment trigger a redraw.
            invalidateCount++
            size = k_2.c(this@DrawablePainter.drawable.intrinsicSize)
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            // The time is an uptime value, as postAtTime expects; unscheduleDrawable removes the
            // same runnable.
            mainHandler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) = mainHandler
            .removeCallbacks(what)
    }
}
