/*
 * Exposes a single fixed integer, assigned once in the static initializer.
 */
package app.ids;

public abstract class LayoutIdHolder {
    public final static int layoutId;

    static {
        layoutId = 2131428387;
    }
}
