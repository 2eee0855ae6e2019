/*
 * Interface on b3.g_2 that accepts an i_2 focus target to attach.
 */
package app.focus;

public interface FocusTargetAttachable extends b3.g_2 {
    void attach(androidx.compose.ui.focus.i_2 target);
}
