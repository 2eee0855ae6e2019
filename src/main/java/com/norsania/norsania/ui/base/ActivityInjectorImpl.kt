/*
 * Routes activity injection to Dagger's AndroidInjection and fragment injection to
 * AndroidSupportInjection, which handles fragments from the AndroidX support library.
 */
package com.norsania.norsania.ui.base

import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

class ActivityInjectorImpl : ActivityInjector {

    override fun inject(activity: CleanBaseActivity<*>) {
        AndroidInjection.inject(activity)
    }

    override fun inject(fragment: CleanBaseFragment<*>) {
        AndroidSupportInjection.inject(fragment)
    }
}
