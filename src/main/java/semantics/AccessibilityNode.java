/*
 * Holds one named value plus a numeric type code. The value is stored in an int, float, string or
 * boolean field, and toString picks which field to print, as "name:value", from the type code.
 */
package semantics;

public class AccessibilityNode {
    String mName;
    private int mType;
    boolean booleanValue;
    /**
     * NaN and Integer.MIN_VALUE mark the float and int fields as unset.
     */
    private float mFloatValue = Float.NaN;
    private String mStringValue = null;
    private int mIntValue = Integer.MIN_VALUE;

    // Formats a color as "#AARRGGBB".
    public static String formatColor(int color) {
        String hexString = Integer.toHexString(color);
        // Pads to at least eight hex digits and keeps the last eight: 255 gives "#000000ff", and a
        // negative color already has eight digits.
        String str = "00000000" + hexString;
        return "#" + str.substring(str.length() - 8);
    }

    public AccessibilityNode(String name, int type, float value) {
        this.mStringValue = null;
        this.mName = name;
        this.mType = type;
        this.mFloatValue = value;
    }

    public AccessibilityNode(String name, int type, int value) {
        this.mStringValue = null;
        this.mName = name;
        this.mType = type;
        // With type 901 the int is stored as a float, so getFloatValue returns it while
        // getIntValue stays at MIN_VALUE.
        if (type == 901) {
            this.mFloatValue = value;
        } else {
            this.mIntValue = value;
        }
    }

    public AccessibilityNode(AccessibilityNode other) {
        this.mFloatValue = Float.NaN;
        this.mStringValue = null;
        this.mName = other.mName;
        this.mType = other.mType;
        this.mIntValue = other.mIntValue;
        this.mFloatValue = other.mFloatValue;
        this.mStringValue = other.mStringValue;
        this.booleanValue = other.booleanValue;
    }

    public AccessibilityNode copy() {
        return new AccessibilityNode(this);
    }

    public boolean getBooleanValue() {
        return this.booleanValue;
    }

    public float getFloatValue() {
        return this.mFloatValue;
    }

    public int getIntValue() {
        return this.mIntValue;
    }

    public String getName() {
        return this.mName;
    }

    public String getStringValue() {
        return this.mStringValue;
    }

    public int getType() {
        return this.mType;
    }

    public void setFloatValue(float value) {
        this.mFloatValue = value;
    }

    public void setIntValue(int value) {
        this.mIntValue = value;
    }

    @Override
    public String toString() {
        String format = this.mName + ":";
        switch (this.mType) {
            case 900:
                return format + this.mIntValue;
            case 901:
                return format + this.mFloatValue;
            case 902:
                // Type 902 prints the int field as an eight-digit hex color.
                return format + formatColor(this.mIntValue);
            case 903:
                return format + this.mStringValue;
            case 904:
                return format + this.booleanValue;
            case 905:
                return format + this.mFloatValue;
            default:
                // An unknown type code prints "????" in place of a value.
                return format + "????";
        }
    }
}
