/*
 * Copies a TextStyle onto an AndroidTextPaint and works out what the paint cannot carry.
 * applyTextStyle sets size, typeface, locale, font features, geometric transform, colour, brush,
 * shadow, decoration, draw style and letter spacing. Later steps read paint values set by earlier
 * ones, and it then asks resolveStyleOverride for the leftovers. applyPaintStyle separately sets
 * the subpixel and linear-text flags and hinting from a platform style.
 */
package text.style

import android.graphics.Paint
import app.locale.LocaleItemList
import text.android.AndroidTextPaint
import ui.color.Color2
import ui.geometry.Size
import ui.text.TextStyle
import ui.text.font.FontResolver
import ui.text.font.FontStyle
import ui.text.font.FontSynthesis
import ui.text.font.FontWeight
import ui.text.style.BaselineShift
import ui.text.style.PlatformTextPaintStyle
import ui.text.style.TextGeometricTransform
import ui.unit.Density
import ui.unit.TextUnit
import ui.unit.TextUnitType

/**
 * Changes paint in place, then returns null when nothing is left over, or otherwise a TextStyle
 * holding only the pieces the paint did not take.
 */
fun applyTextStyle(
    paint: AndroidTextPaint,
    style: TextStyle,
    resolver: FontResolver,
    density: Density,
    applyBaseline: Boolean,
): TextStyle? {
    val fontSize = style.fontSize
    when (fontSize.type) {
        TextUnitType.Sp -> paint.textSize = density.toPx(fontSize)
        // Em scales the size already on the paint, so 16px at 1.5em gives 24px; any other unit
        // leaves the size unchanged.
        TextUnitType.Em -> paint.textSize *= fontSize.value
    }

    // The typeface is re-resolved only when family, weight or style is set; a missing weight,
    // style or synthesis defaults to Normal, Normal and All.
    if (hasFontInfo(style)) {
        val fontFamily = style.fontFamily
        val fontWeight = style.fontWeight ?: FontWeight.Normal
        val fontStyle = FontStyle(style.fontStyle?.value ?: FontStyle.Normal.value)
        val fontSynthesis = FontSynthesis(style.fontSynthesis?.value ?: FontSynthesis.All.value)
        paint.typeface = resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
    }

    style.localeList?.takeIf { it != LocaleItemList.Empty }?.let { LocaleListHelper.applyLocaleList(paint, it) }
    style.fontFeatureSettings?.takeIf { it != "" }?.let { paint.fontFeatureSettings = it }

    // Scale multiplies and skew adds onto what the paint already has; this must run before letter
    // spacing, which divides by textScaleX.
    style.textGeometricTransform?.takeIf { it != TextGeometricTransform.None }?.let { transform ->
        paint.textScaleX = paint.textScaleX * transform.scaleX
        paint.textSkewX = paint.textSkewX + transform.skewX
    }

    paint.setColor(style.color)
    paint.setBrush(style.brush, Size.Unspecified, style.alpha)
    paint.setShadow(style.shadow)
    paint.setTextDecoration(style.textDecoration)
    paint.setDrawStyle(style.drawStyle)

    val letterSpacing = style.letterSpacing
    when (letterSpacing.type) {
        TextUnitType.Sp -> {
            // Sp spacing is converted to em of the final scaled size: 2sp at density 2 is 4px, and
            // over a 16px size at scale 1 that gives 0.25; the guard avoids dividing by zero.
            if (letterSpacing.value != 0f && paint.textSize * paint.textScaleX != 0f) {
                paint.letterSpacing = density.toPx(letterSpacing) / (paint.textSize * paint.textScaleX)
            }
        }

        TextUnitType.Em -> paint.letterSpacing = letterSpacing.value
        else -> {}
    }

    return resolveStyleOverride(
        letterSpacing = style.letterSpacing,
        applyBaseline = applyBaseline,
        background = style.background,
        baselineShift = style.baselineShift,
    )
}

private fun resolveStyleOverride(
    letterSpacing: TextUnit,
    applyBaseline: Boolean,
    background: Color2,
    baselineShift: BaselineShift?,
): TextStyle? {
    // Sp letter spacing is reported back only when applyBaseline is true; a background counts
    // unless it is unspecified or transparent, and a baseline shift counts unless it equals None.
    val hasLetterSpacing = applyBaseline && letterSpacing.type == TextUnitType.Sp && letterSpacing.value != 0f
    val hasBackground = background != Color2.Unspecified && background != Color2.Transparent
    val hasBaselineShift = baselineShift != null && baselineShift.value != BaselineShift.None.value

    if (!hasLetterSpacing && !hasBackground && !hasBaselineShift) return null

    val overrideLetterSpacing = if (hasLetterSpacing) letterSpacing else TextUnit.Unspecified

    val overrideBackground = if (hasBackground) background else Color2.Unspecified

    val overrideBaselineShift = if (hasBaselineShift) baselineShift else null

    return TextStyle(
        letterSpacing = overrideLetterSpacing,
        baselineShift = overrideBaselineShift,
        background = overrideBackground,
    )
}

/**
 * Replaces zero with Float.MIN_VALUE, the smallest positive float, and returns any other size
 * unchanged.
 */
fun minNonZero(spSize: Float) = if (spSize == 0f) Float.MIN_VALUE else spSize

fun hasFontInfo(style: TextStyle): Boolean {
    return style.fontFamily != null || style.fontWeight != null || style.fontStyle != null
}

/**
 * A null platform style falls back to PlatformTextPaintStyle.Default.
 */
fun applyPaintStyle(paint: AndroidTextPaint, platformStyle: PlatformTextPaintStyle?) {
    val paintStyle = platformStyle ?: PlatformTextPaintStyle.Default

    paint.flags = if (paintStyle.isEmbeddedBitmap) {
        paint.flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        paint.flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // In the remaining branches the flags are only read and left unchanged
    when (paintStyle.hinting) {
        PlatformTextPaintStyle.Hinting.None -> {
            paint.flags = paint.flags or Paint.LINEAR_TEXT_FLAG
            paint.hinting = Paint.HINTING_OFF
        }

        PlatformTextPaintStyle.Hinting.Slight -> {
            paint.flags
            paint.hinting = Paint.HINTING_ON
        }

        PlatformTextPaintStyle.Hinting.Full -> {
            paint.flags
            paint.hinting = Paint.HINTING_OFF
        }

        else -> {
            paint.flags
        }
    }
}
