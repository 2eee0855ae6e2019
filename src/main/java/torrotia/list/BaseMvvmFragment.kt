package torrotia.list

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.torrotia.search.TorrotiaSearchProductListFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * TorrotiaSearchProductListFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's events of type [E] in
 * [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of TorrotiaSearchProductListFragment (implemented by xu.FragmentC.injectTorrotiaSearchProductListFragment). */
    interface Injector {
        fun injectTorrotiaSearchProductListFragment(fragment: TorrotiaSearchProductListFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectTorrotiaSearchProductListFragment(this as TorrotiaSearchProductListFragment)

    /** The screen's bar flag, answered as isActionBarHidden (true: the bottom bar shows). */
    open fun shouldShowTopBar(): Boolean = true

    override fun isActionBarHidden(): Boolean = shouldShowTopBar()

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)
}
