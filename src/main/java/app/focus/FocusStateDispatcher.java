/*
 * Interface on b3.g_2 that receives a FocusStateProvider whenever focus state changes.
 */
package app.focus;

public interface FocusStateDispatcher extends b3.g_2 {
    void onFocusStateChanged(FocusStateProvider focusStateProvider);
}
