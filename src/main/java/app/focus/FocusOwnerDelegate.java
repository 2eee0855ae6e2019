/*
 * Contract for clearing, requesting and moving focus, and for reporting an embedded view's focus
 * rectangle.
 */
package app.focus;

import androidx.compose.ui.geometry.Rect;

public interface FocusOwnerDelegate {
    void clearFocus();

    boolean requestFocus(androidx.compose.ui.focus.d_2 request, Rect previousRect);

    boolean moveFocus(int direction);

    Rect getEmbeddedViewFocusRect();
}
