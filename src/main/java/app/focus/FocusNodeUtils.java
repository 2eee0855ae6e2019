/*
 * Hands a FocusTargetNode to g() on the focus owner that b3.h_2.q yields for it.
 */
package app.focus;

import androidx.compose.ui.focus.FocusTargetNode;

public abstract class FocusNodeUtils {
    public static final void scheduleInvalidation(FocusTargetNode focusTargetNode) {
        b3.h_2.q(focusTargetNode).getFocusOwner().g(focusTargetNode);
    }
}
