package app.drawing

import android.graphics.Canvas
import android.graphics.Paint
import geometry.Size
import geometry.isSimple
import kotlin.math.round
import stroke.DrawStyle
import stroke.Fill
import stroke.Stroke
import ui.graphics.Brush
import ui.graphics.Outline
import ui.graphics.Path
import ui.graphics.ShaderBrush
import ui.graphics.SolidColor
import ui.graphics.asAndroidPath
import ui.graphics.asAndroidPathEffect
import ui.graphics.toArgb

/**
 * Draw the OutlineShape as a Path.
 *
 * @param shape The shape to draw
 * @param canvas Android Canvas
 * @param paint Paint
 * @param x the destination X coordinate of the left side of the shape in pixels
 * @param y the vertical center of the drawn shape in pixels
 * @param repeatCount Multiplier applied to the shape width for rectangles and simple rounded rectangles.
 */
internal fun drawShape(shape: Outline, canvas: Canvas, paint: Paint, x: Float, y: Float, repeatCount: Int) =
    drawShapeOutline(shape, canvas, paint, x, y, repeatCount)

/**
 * Applies [brush] and [alpha] to [paint] while [drawBlock] runs, then restores the previous
 * paint values.
 */
internal fun applyBrush(
    paint: Paint,
    brush: Brush?,
    alpha: Float,
    size: Size,
    drawBlock: () -> Unit
) = applyBrushWithAlpha(paint, brush, alpha, size, drawBlock)

/**
 * Apply actual [Paint.setStyle] and the stroke settings to [paint] using
 * [Fill] or [Stroke]
 */
internal fun applyStyle(
    paint: Paint,
    style: DrawStyle
) = applyStrokeStyle(paint, style)

/**
 * Draws [shape] starting at [x], vertically centered on [y].
 */
private fun drawShapeOutline(shape: Outline, canvas: Canvas, paint: Paint, x: Float, y: Float, repeatSpan: Int) {
    if (shape is Outline.Generic) {
        canvas.save()
        val bounds = shape.bounds
        // Shifts the path so its bounds height is centered on y. Example: height 20 and y 50 put
        // the top at 40. repeatSpan is not used for generic paths.
        canvas.translate(x, y - (bounds.bottom - bounds.top) / 2.0f)
        canvas.drawPath(shape.path.asAndroidPath(), paint)
        canvas.restore()
    } else if (shape is Outline.Rounded) {
        val rrect = shape.roundRect
        if (rrect.isSimple) {
            // The upper 32 bits of the packed top-left radius are read as a float. That one value
            // is used for both the x and y radius.
            val radius = Float.fromBits((rrect.topLeftCornerRadius shr 32).toInt())
            // The width is multiplied by repeatSpan. Example: width 10 and repeatSpan 3 draw a
            // shape 30 pixels wide starting at x.
            canvas.drawRoundRect(x, y - rrect.height / 2.0f, x + rrect.width * repeatSpan, y + rrect.height / 2.0f, radius, radius, paint)
        } else {
            // Non-simple rounded rects are drawn once as a path, so repeatSpan has no effect here.
            val p = Path()
            p.addRoundRect(rrect)
            canvas.save()
            canvas.translate(x, y - rrect.height / 2.0f)
            canvas.drawPath(p.asAndroidPath(), paint)
            canvas.restore()
        }
    } else if (shape is Outline.Rectangle) {
        // As with simple rounded rects, the width is scaled by repeatSpan and the height is
        // centered on y.
        canvas.drawRect(x, y - shape.rect.height / 2.0f, x + shape.rect.width * repeatSpan, y + shape.rect.height / 2.0f, paint)
    }
}

private fun applyBrushWithAlpha(
    paint: Paint,
    brush: Brush?,
    alpha: Float,
    size: Size,
    drawBlock: () -> Unit
) {
    when (brush) {
        null -> {
            // A NaN alpha leaves the paint alpha as it is. Otherwise alpha is taken as 0..1 and
            // scaled to 0..255. Example: 0.5 gives round(127.5) = 128.
            val oldAlpha: Int?
            if (!alpha.isNaN()) {
                oldAlpha = paint.alpha
                paint.alpha = round(255 * alpha).toInt()
            }
            else {
                oldAlpha = null
            }
            drawBlock()
            if (oldAlpha != null) {
                paint.alpha = oldAlpha
            }
        }
        is SolidColor -> {
            val oldColor = paint.color
            val oldAlpha: Int?
            if (!alpha.isNaN()) {
                oldAlpha = paint.alpha
                paint.alpha = round(255 * alpha).toInt()
            }
            else {
                oldAlpha = null
            }
            paint.color = brush.value.toArgb()
            if (oldAlpha != null) {
                paint.alpha = round(255 * alpha).toInt()
            }
            drawBlock()
            // Color is restored before alpha, so the saved alpha is applied last.
            paint.color = oldColor
            if (oldAlpha != null) {
                paint.alpha = oldAlpha
            }
        }
        is ShaderBrush -> {
            val oldShader = paint.shader
            val oldAlpha: Int?
            if (!alpha.isNaN()) {
                oldAlpha = paint.alpha
                paint.alpha = round(255 * alpha).toInt()
            }
            else {
                oldAlpha = null
            }
            // A new shader is created for size on every call, and the previous shader is put back
            // after drawing.
            paint.shader = brush.createShader(size)
            drawBlock()
            paint.shader = oldShader
            if (oldAlpha != null) {
                paint.alpha = oldAlpha
            }
        }
    }
}

/**
 * Apply actual [Paint.setStyle] and the stroke settings to [paint] using
 * [Fill] or [Stroke]
 */
private fun applyStrokeStyle(paint: Paint, drawStyle: DrawStyle) {
    when (drawStyle) {
        // Fill sets only the style. Stroke width, miter, cap, join and path effect keep their
        // earlier values.
        Fill -> paint.style = Paint.Style.FILL
        is Stroke -> {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = drawStyle.width
            paint.strokeMiter = drawStyle.miter
            paint.strokeCap = drawStyle.cap.toAndroidCap()
            paint.strokeJoin = drawStyle.join.toAndroidJoin()
            // A null path effect clears any effect left on the paint.
            paint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
        }
    }
}
