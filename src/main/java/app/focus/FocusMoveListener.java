/*
 * Callback taking the previous and current q_2 values when focus moves.
 */
package app.focus;

public interface FocusMoveListener {
    void onFocusMoved(androidx.compose.ui.focus.q_2 previous, androidx.compose.ui.focus.q_2 current);
}
