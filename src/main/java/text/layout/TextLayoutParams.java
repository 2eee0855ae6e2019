/*
 * Mutable bundle of text-rendering settings: text, font, size, alignment, color, spacing, width
 * and line limits, bold flag, origin and shadow offset. set overwrites every field at once, and
 * the full constructor delegates to it. The no-argument constructor leaves the fields at Java
 * defaults.
 */
package text.layout;

import android.graphics.PointF;

public class TextLayoutParams {

    public enum Alignment {
        LEFT_ALIGN, RIGHT_ALIGN, CENTER
    }

    public void set(String text, String fontName, float fontSize, Alignment alignment, int color, float letterSpacing, float lineSpacing, int maxWidth, int maxLines, float lineHeight, boolean bold, PointF origin, PointF shadowOffset) {
        this.text = text;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.color = color;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.maxWidth = maxWidth;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.bold = bold;
        this.origin = origin;
        this.shadowOffset = shadowOffset;
    }

    @Override
    public int hashCode() {
        // Only text, fontName, fontSize, alignment, color, letterSpacing and maxWidth feed the
        // hash. text, fontName and alignment must be non-null, so an instance made with the
        // no-argument constructor must be set first.
        int res = text.hashCode();
        res = res * 31 + fontName.hashCode();
        // fontSize is added as a float and the sum is truncated to int, so sizes 12.0 and 12.9 add
        // the same amount.
        res = (int) (res * 31 + fontSize);
        res = res * 31 + alignment.ordinal();
        res = res * 31 + color;
        long bits = Float.floatToRawIntBits(letterSpacing);
        // The raw int bits are sign-extended into the long. For a negative value the XOR therefore
        // flips all 32 bits, and for a non-negative value it leaves them unchanged.
        res = res * 31 + (int) (bits ^ bits >>> 32);
        res = res * 31 + maxWidth;
        return res;
    }

    public TextLayoutParams(){}

    public TextLayoutParams(String text, String fontName, float fontSize, Alignment alignment, int color, float letterSpacing, float lineSpacing, int maxWidth, int maxLines, float lineHeight, boolean bold, PointF origin, PointF shadowOffset) {
        set(text, fontName, fontSize, alignment, color, letterSpacing, lineSpacing, maxWidth, maxLines, lineHeight, bold, origin, shadowOffset);
    }

    public String text;
    public String fontName;
    public float fontSize;
    public Alignment alignment;
    public int color;
    public float letterSpacing;
    public float lineSpacing;
    public int maxWidth;
    public int maxLines;
    public float lineHeight;
    public boolean bold;
    public PointF origin;
    public PointF shadowOffset;

}
