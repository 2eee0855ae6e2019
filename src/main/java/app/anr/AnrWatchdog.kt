/*
 * Checks the system's list of processes in an error state every 500 ms on one background thread,
 * and saves an ANR report when this app's uid is marked as not responding. start schedules
 * checkErrorStates with no initial delay. Each run gets ActivityManager through e_2.l() and passes
 * it to reportAnr. reportAnr saves a report only when the main thread's stack differs from
 * lastStack and AnrUtils.isStuck returns true, so a hang that keeps the same stack is saved once
 * rather than on every check.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.e_2
import ef.AnrReport
import ef.AnrUtils
import app.crash.shield.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrWatchdog {
    private val uid: Int = Process.myUid()
    /**
     * A single thread, so scheduled checks run one at a time and lastStack is updated from that
     * thread.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the stack of the last saved report and is compared against each new capture.
     */
    private var lastStack: String = ""

    private val checkRunnable = Runnable {
        checkErrorStates()
    }

    private fun checkErrorStates() {
        if (CrashShield.isReported(AnrWatchdog::class.java)) {
            return
        }

        try {
            val manager = e_2.l().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(manager)
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        if (CrashShield.isReported(AnrWatchdog::class.java) || manager == null) return

        try {
            val processesInErrorState = manager.processesInErrorState
            // A null list means no process is in an error state, so nothing is saved.
            if (processesInErrorState != null) {
                for (info in processesInErrorState) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        // Only entries with this process's uid are reported; other apps in the
                        // list are skipped.
                        if (info.uid == uid) {
                            val thread = Looper.getMainLooper().thread
                            val stacktrace = AnrUtils.getStackTrace(thread)
                            if (stacktrace != lastStack && AnrUtils.isStuck(thread)) {
                                lastStack = stacktrace
                                AnrReport.Builder.build(info.shortMsg, stacktrace).save()
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashShield.isReported(AnrWatchdog::class.java)) return
        try {
            // With a fixed delay, the next check starts 500 ms after the previous one ends, so a
            // slow check never overlaps the next. Each call to start adds another scheduled task.
            executor.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashShield.report(t, AnrWatchdog::class.java)
        }
    }
}
