/*
 * A character span that, whenever text is drawn, sets the TextPaint to fill or stroke from the
 * given DrawStyle, copying width, miter limit, join, cap and path effect for a Stroke. A Fill only
 * changes the style, so stroke values set earlier stay on the paint.
 */
package app.drawing

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import stroke.DrawStyle
import stroke.Fill
import stroke.Stroke
import ui.graphics.asAndroidPathEffect

/**
 * A span that applies a [DrawStyle] to the [TextPaint].
 * @param drawStyle The style to be applied.
 */
class DrawStyleSpan(
    private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.let {
            when (drawStyle) {
                Fill -> { it.style = Paint.Style.FILL }
                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = drawStyle.width
                    it.strokeMiter = drawStyle.miter
                    it.strokeJoin = drawStyle.join.toAndroidJoin()
                    it.strokeCap = drawStyle.cap.toAndroidCap()
                    // A null path effect clears any effect the paint had before.
                    it.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
