/*
 * Holds a default int of 0 and a one-element int array named attrs.
 */
package theme.attrs;

public abstract class ThemeAttrs {

    public static final int defaultValue = 0;

    public static final int[] attrs = new int[] { 16842948 };
}
