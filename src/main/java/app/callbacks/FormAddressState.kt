package app.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui3.LocaleHelper

/**
 * The activity callbacks NorsaniaApplication registers: each activity gets the app's pt-BR locale
 * when it is created, as the application does on a configuration change.
 */
object FormAddressState : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LocaleHelper.applyPortugueseLocale(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
