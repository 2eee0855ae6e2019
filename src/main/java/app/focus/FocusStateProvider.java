/*
 * Two focus queries: focused itself, or holding focus anywhere.
 */
package app.focus;

public interface FocusStateProvider {
    boolean isFocused();

    boolean hasFocus();
}
