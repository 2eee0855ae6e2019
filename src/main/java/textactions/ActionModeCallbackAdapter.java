/*
 * Bridges a floating text-selection ActionMode to ActionModeDelegate. Each callback forwards to
 * the delegate and returns its answer, and onGetContentRect copies the delegate's float bounds
 * into the platform Rect.
 */
package textactions;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import geometry.ContentRect;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    private final ActionModeDelegate delegate;

    public ActionModeCallbackAdapter(ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // The delegate takes no ActionMode here, so the argument is dropped.
        this.delegate.onDestroyActionMode();
    }

    @Override
    public void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        ContentRect contentRect = this.delegate.getContentRect();
        // The int casts truncate toward zero, so a left of 10.7 becomes 10. A null rect is left
        // alone, but getContentRect has still been called.
        if (rect != null) {
            rect.set((int) contentRect.getLeft(), (int) contentRect.getTop(), (int) contentRect.getRight(), (int) contentRect.getBottom());
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }
}
