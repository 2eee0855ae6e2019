/*
 * Forwards drawing, sizing, padding, state, level, alpha, tint, filter and visibility calls to one
 * wrapped drawable, so a subclass can override only the ones it needs. The wrapper registers
 * itself as the inner drawable's callback, so invalidate and schedule requests raised inside go
 * out through this drawable's own callback instead. Auto-mirroring, hotspot and tint go through
 * DrawableCompat, while bounds and level reach the inner drawable through the protected
 * onBoundsChange and onLevelChange hooks. The wrapped drawable is the only state, set by the
 * constructor and replaceable later.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The forwarding methods dereference this without a check, so it must hold a drawable before
     * any of them runs.
     */
    private Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        Drawable previousDrawable = this.wrappedDrawable;
        // Detaching the old drawable's callback keeps it from invalidating or scheduling through
        // this wrapper after it is replaced; a null argument leaves no drawable wrapped.
        if (previousDrawable != null) {
            previousDrawable.setCallback(null);
        }
        this.wrappedDrawable = drawable;
        if (drawable != null) {
            // Routes the new drawable's invalidate and schedule requests into the Callback methods
            // of this class.
            drawable.setCallback(this);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable getCurrent() {
        // Returns the inner drawable's current drawable rather than this wrapper, so code that
        // draws the result bypasses any subclass overrides.
        return this.wrappedDrawable.getCurrent();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean getPadding(Rect rect) {
        return this.wrappedDrawable.getPadding(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    @Override // android.graphics.drawable.Drawable
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(Drawable drawable) {
        // The argument is ignored: whichever drawable asked, this wrapper invalidates itself,
        // which notifies its own callback, such as a host view.
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isAutoMirrored() {
        // DrawableCompat keeps this call working on platform versions whose Drawable lacks the
        // method.
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    @Override // android.graphics.drawable.Drawable
    protected void onBoundsChange(Rect bounds) {
        // Runs when this wrapper's bounds change; passing them on keeps the inner drawable drawn
        // in exactly the same rectangle.
        this.wrappedDrawable.setBounds(bounds);
    }

    @Override // android.graphics.drawable.Drawable
    protected boolean onLevelChange(int level) {
        // When the level actually differs, Drawable.setLevel returns this value, so the wrapper
        // reports a change only when the inner drawable does.
        return this.wrappedDrawable.setLevel(level);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        // Schedules on this wrapper rather than the inner drawable, so the runnable reaches this
        // wrapper's callback; the time passes through unchanged.
        scheduleSelf(runnable, time);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    @Override // android.graphics.drawable.Drawable
    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public void setFilterBitmap(boolean filterBitmap) {
        this.wrappedDrawable.setFilterBitmap(filterBitmap);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] stateSet) {
        // Overrides setState itself rather than onStateChange, so the state set lives only in the
        // inner drawable, which getState also reads.
        return this.wrappedDrawable.setState(stateSet);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean visible, boolean restart) {
        // Both this wrapper and the wrapped drawable are always updated; the result reports
        // whether either changed.
        boolean changed = super.setVisible(visible, restart);
        return this.wrappedDrawable.setVisible(visible, restart) || changed;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Like scheduleDrawable, ignores which drawable asked and cancels the runnable through
        // this wrapper's callback.
        unscheduleSelf(runnable);
    }
}
