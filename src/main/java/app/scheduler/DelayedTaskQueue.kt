/*
 * Runs launcher.launch for a token once delay milliseconds (90 minutes by default) have passed
 * since its latest schedule call, and cancel withdraws it. Only map access happens under lock;
 * runnableScheduler is always called outside it.
 */
package app.scheduler

import app.task.TaskLauncher
import app.task.Token
import app.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class DelayedTaskQueue @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: TaskLauncher,
    private val delay: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    /**
     * Maps each token to its latest Runnable, the same instance that is later handed to
     * runnableScheduler.cancel.
     */
    private val pending = mutableMapOf<Token, Runnable>()

    fun cancel(token: Token) {
        val r: Runnable?
        synchronized(lock) {
            r = pending.remove(token)
        }

        r?.let {
            runnableScheduler.cancel(it)
        }
    }

    fun schedule(token: Token) {
        val r = Runnable {
            runTask(token)
        }

        val previous: Runnable?
        synchronized(lock) {
            previous = pending.put(token, r)
        }
        previous?.let {
            runnableScheduler.cancel(it)
        }
        runnableScheduler.schedule(delay, r)
    }

    private fun runTask(token: Token) {
        launcher.launch(token, 3)
    }
}
