/*
 * Pairs a Handler with a Runnable so a posted task can be withdrawn later.
 */
package app.ui3;

import android.os.Handler;

public class DelayedTask {

    public Handler handler;
    public Runnable task;

    public DelayedTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public void cancel() {
        // A null handler makes cancel do nothing.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }
}
