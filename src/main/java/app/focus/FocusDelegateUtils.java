/*
 * Hands the dispatcher to l() on the focus owner that b3.h_2.q yields for it.
 */
package app.focus;

public abstract class FocusDelegateUtils {
    public static final void scheduleInvalidation(FocusStateDispatcher focusStateDispatcher) {
        b3.h_2.q(focusStateDispatcher).getFocusOwner().l(focusStateDispatcher);
    }
}
