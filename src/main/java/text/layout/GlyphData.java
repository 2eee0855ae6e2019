/*
 * Immutable data for one character glyph: its shape list, ascent, width, font family and style.
 */
package text.layout;

import java.util.List;

public class GlyphData {
    private final List shapes;

    private final char character;
    private final double ascent;
    private final double width;
    private final String fontFamily;
    private final String fontStyle;

    public GlyphData(List shapes, char character, double ascent, double width, String fontFamily, String fontStyle) {
        this.shapes = shapes;
        this.character = character;
        this.ascent = ascent;
        this.width = width;
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    /**
     * Static so a lookup key can be computed without an instance; hashCode uses the same formula.
     * For 'A' (65) the result is (65*31 + style hash)*31 + family hash, with int overflow
     * wrapping. A null style or family throws NullPointerException.
     */
    public static int hash(char character, String fontStyle, String fontFamily) {
        int result = character;
        result = 31 * result + fontStyle.hashCode();
        result = 31 * result + fontFamily.hashCode();
        return result;
    }

    public List getShapes() {
        return shapes;
    }

    public double getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        return hash(character, fontStyle, fontFamily);
    }
}
