package com.norsania.norsania.helpers.fabric

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsania.norsania.utils.L

object FabricLogHelper {
    private val TAG: String = FabricLogHelper::class.java.name

    /**
     * Stays false until initialize() is called; before that, every log call is silently dropped.
     */
    private var isInitialized = false
    private var isEnabled = true

    /**
     * Send a log message to Fabric.
     *
     * @param msg The custom message to be reported if Fabric is initialized
     */
    private fun log(msg: String) {
        if (!isEnabled) {
            return
        }

        // Messages logged before initialize() are discarded, not buffered.
        if (isInitialized) {
            FirebaseCrashlytics.getInstance().log(msg)
            L.LOGD(TAG, msg)
        }
    }

    /**
     * Send a exception log to Fabric.
     *
     * @param t The exception to report if Fabric is initialized
     */
    @JvmStatic
    fun logException(t: Throwable?) {
        if (!isEnabled) {
            return
        }

        // A null throwable is ignored instead of being recorded.
        if (t != null && isInitialized) {
            FirebaseCrashlytics.getInstance().recordException(t)
            L.LOGD(TAG, "CrashLytics Exception:", t)
        }
    }

    /**
     * Send a exception log to Fabric
     *
     * @param msg The custom message to be reported if Fabric is initialized
     */
    @JvmStatic
    fun logException(msg: String) {
        if (!isEnabled) {
            return
        }
        // Wraps the message in an Exception so it is recorded through the same path as a real
        // throwable.
        logException(Exception(msg))
    }

    /**
     * Send a custom message and a exception log to Fabric.
     *
     * @param t    The exception to report if Fabric is initialized
     * @param info The custom message to be reported
     */
    @JvmStatic
    fun logExceptionWithInfo(t: Throwable?, info: String) {
        if (!isEnabled) {
            return
        }

        // The info message is logged before the exception so that it reaches Crashlytics ahead of
        // the report.
        log(info)
        logException(t)
    }

    @JvmStatic
    fun initialize() {
        isInitialized = true
    }
}
