/*
 * Forwards Timber log calls to Firebase Crashlytics, skipping verbose and debug priorities.
 */
package app.di5

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    // Verbose and debug output is not reported to Crashlytics
    private val ignoredPriorities = listOf(Log.VERBOSE, Log.DEBUG)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Empty messages are skipped here, but a throwable passed alongside an empty message is
        // still recorded by the next step.
        message.takeIf { it.isNotEmpty() && !ignoredPriorities.contains(priority) }?.also {
            FirebaseCrashlytics.getInstance().log(it)
        }

        t?.takeUnless { ignoredPriorities.contains(priority) }?.also {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

}
