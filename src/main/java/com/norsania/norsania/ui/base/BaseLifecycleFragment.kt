/*
 * Fragment base that builds the activity component from the application in onCreate and passes it
 * to setInjection. This gives subclasses their dependencies before onCreateView runs.
 */
package com.norsania.norsania.ui.base

import android.os.Bundle
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.di.component.ComponentFactory

abstract class BaseLifecycleFragment : BaseFragment() {

    lateinit var activityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDependencyInjector()
        setInjection(component)
    }

    private fun initializeDependencyInjector() {
        // activity!! throws if the fragment is not attached; onCreate runs after attach, so the
        // activity is set here.
        activityComponent = ComponentFactory.getActivityComponent(activity!!.application)
    }

    private val component: ActivityComponent
        get() = activityComponent

    protected abstract fun setInjection(component: ActivityComponent)

}
