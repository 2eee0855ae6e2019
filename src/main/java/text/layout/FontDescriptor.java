/*
 * Describes a font by family, style, file name and size; only the typeface can change after
 * construction. getTypeface returns null until setTypeface is called.
 */
package text.layout;

import android.graphics.Typeface;

public class FontDescriptor {
    private final String familyName;
    private final String styleName;
    private final String fileName;
    private final float fontSize;

    private Typeface typeface;

    public FontDescriptor(String familyName, String styleName, String fileName, float fontSize) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.fileName = fileName;
        this.fontSize = fontSize;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getFileName() {
        return fileName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
