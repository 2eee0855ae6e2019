/*
 * Extends ImageLifecycle with a pair of calls that attach and detach a LifecycleListener.
 */
package app.image.callback;

import lifecycle.ImageLifecycle;
import lifecycle.LifecycleListener;

public interface BitmapLifecycle extends ImageLifecycle {
    void attachListener(LifecycleListener listener);

    void detachListener(LifecycleListener listener);
}
