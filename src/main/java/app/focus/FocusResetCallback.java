/*
 * Contract with a reset action and a count of resets.
 */
package app.focus;

public interface FocusResetCallback {
    void reset();

    int resetCount();
}
