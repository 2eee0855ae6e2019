/*
 * Runs code inside an Android trace section and reports its wall-clock time in milliseconds to the
 * optional k0_2 under the section name. The section is ended even when code throws.
 */
package com.microsoft.clarity.r

import android.os.Trace
import com.microsoft.clarity.g.k0_2

internal object x_2 {
    @Suppress("NOTHING_TO_INLINE")
    @JvmStatic
    inline fun <T> a(
        section: String,
        timerMeasure: k0_2? = null,
        code: () -> T
    ): T {
        try {
            Trace.beginSection(section)
            val start = System.currentTimeMillis()
            val result = code()
            val end = System.currentTimeMillis()
            timerMeasure?.a(section, end - start)

            return result
        } finally {
            Trace.endSection()
        }
    }
}
