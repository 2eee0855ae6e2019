package com.norsania.norsania.ui

import android.os.Bundle
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.di.component.ComponentFactory
import com.norsania.norsania.ui.base.BaseActivity
import com.trello.navi.Event
import com.trello.navi.Listener
import com.trello.navi.NaviComponent
import com.trello.navi.internal.NaviEmitter

/**
 * The base of the presenter (MVP) activities of the old Dagger graph: it builds the
 * ActivityComponent, lets the subclass inject itself and attach its presenter, and emits its
 * lifecycle as a NaviComponent so presenters bind their streams to it.
 */
abstract class NaviBaseActivity : BaseActivity(), NaviComponent {

    private val emitter = NaviEmitter.createActivityEmitter()

    lateinit var activityComponent: ActivityComponent
        private set

    protected abstract fun setInjection(component: ActivityComponent)

    protected abstract fun setPresenter()

    protected abstract fun destroyPresenter()

    override fun handlesEvents(vararg events: Event<*>): Boolean = emitter.handlesEvents(*events)

    override fun <T> addListener(event: Event<T>, listener: Listener<T>) = emitter.addListener(event, listener)

    override fun <T> removeListener(listener: Listener<T>) = emitter.removeListener(listener)

    /** Injection comes before super.onCreate so restored fragments find the injected members. */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent = ComponentFactory.getActivityComponent(application)
        setInjection(activityComponent)
        super.onCreate(savedInstanceState)
        emitter.onCreate(savedInstanceState)
        setPresenter()
    }

    override fun onStart() {
        super.onStart()
        emitter.onStart()
    }

    override fun onResume() {
        super.onResume()
        emitter.onResume()
    }

    override fun onPause() {
        emitter.onPause()
        super.onPause()
    }

    override fun onStop() {
        emitter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        destroyPresenter()
        emitter.onDestroy()
        super.onDestroy()
    }
}
