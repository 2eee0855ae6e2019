/*
 * Contract for injecting dependencies into the base activity and fragment classes.
 */
package com.norsania.norsania.ui.base

interface ActivityInjector {
    fun inject(activity: CleanBaseActivity<*>)
    fun inject(fragment: CleanBaseFragment<*>)
}
