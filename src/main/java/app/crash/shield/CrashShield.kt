/*
 * Records which objects have had a failure reported, in a weak-keyed set so that entries do not
 * keep those objects alive. Each reported throwable is forwarded only after enable() has been
 * called. A crash is rethrown on the main looper only when isEnabled() allows it.
 */
package app.crash.shield

import android.os.Handler
import android.os.Looper
import com.facebook.e_2
import ef.b_2
import ef.c_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Always false, so postCrash never rethrows on the main thread.
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        // Until enable() runs, the object is not recorded and nothing is forwarded.
        if (!enabled) return
        reportedObjects.add(o)
        if (e_2.p()) {
            b_2.c(e)
            val report = c_2.a_2.b(e, c_2.c_3.CrashShield)
            report.g()
        }
        postCrash(e)
    }

    @JvmStatic
    fun postCrash(d: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(d)
            }
        }
    }
}
