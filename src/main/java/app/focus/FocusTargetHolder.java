/*
 * Immutable holder of one i_2 focus target, which is set in the constructor.
 */
package app.focus;

public final class FocusTargetHolder {

    private final androidx.compose.ui.focus.i_2 focusTarget;

    public FocusTargetHolder(androidx.compose.ui.focus.i_2 focusTarget) {
        this.focusTarget = focusTarget;
    }
}
