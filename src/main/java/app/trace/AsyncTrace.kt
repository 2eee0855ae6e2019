/*
 * Wraps the android.os.Trace async sections. Each begin and end must use the same name and cookie
 * to pair up.
 */
package app.trace

import android.os.Trace

object AsyncTrace {
    fun beginSection(methodName: String, cookie: Int) {
        Trace.beginAsyncSection(methodName, cookie)
    }

    fun endSection(methodName: String, cookie: Int) {
        Trace.endAsyncSection(methodName, cookie)
    }

    fun isEnabled(): Boolean {
        return Trace.isEnabled()
    }
}
