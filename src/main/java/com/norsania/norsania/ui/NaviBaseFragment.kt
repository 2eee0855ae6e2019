package com.norsania.norsania.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.ui.base.BaseFragment
import com.trello.navi.Event
import com.trello.navi.Listener
import com.trello.navi.NaviComponent
import com.trello.navi.model.ViewCreated
import com.trello.navi.internal.NaviEmitter

/**
 * The base of the presenter (MVP) fragments: injected from the ActivityComponent of its
 * NaviBaseActivity, it attaches its presenter and emits its lifecycle as a NaviComponent.
 */
abstract class NaviBaseFragment : BaseFragment(), NaviComponent {

    private val emitter = NaviEmitter.createFragmentEmitter()

    protected abstract fun setInjection(component: ActivityComponent)

    protected abstract fun setPresenter()

    protected abstract fun destroyPresenter()

    override fun handlesEvents(vararg events: Event<*>): Boolean = emitter.handlesEvents(*events)

    override fun <T> addListener(event: Event<T>, listener: Listener<T>) = emitter.addListener(event, listener)

    override fun <T> removeListener(listener: Listener<T>) = emitter.removeListener(listener)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        emitter.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setInjection((requireActivity() as NaviBaseActivity).activityComponent)
        super.onCreate(savedInstanceState)
        emitter.onCreate(savedInstanceState)
        setPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emitter.onViewCreated(ViewCreated(view, savedInstanceState))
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

    override fun onDestroyView() {
        emitter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        destroyPresenter()
        emitter.onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        emitter.onDetach()
        super.onDetach()
    }
}
