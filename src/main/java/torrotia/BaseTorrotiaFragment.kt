package torrotia

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaProductListFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * TorrotiaProductListFragment's Hilt base (the fragment component injects it through [Injector]):
 * the screen draws [Screen] and receives its view model's events of type [E] in [handleEvent].
 */
abstract class BaseTorrotiaFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of TorrotiaProductListFragment (implemented by xu.FragmentC.injectTorrotiaProductListFragment). */
    interface Injector {
        fun injectTorrotiaProductListFragment(fragment: TorrotiaProductListFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectTorrotiaProductListFragment(this as TorrotiaProductListFragment)

    /** Whether the action bar shows its back (up) button over the screen. */
    abstract val hasBackButton: Boolean

    override fun isBackEnabled(): Boolean = hasBackButton

    protected fun setSubtitle(subtitle: String) = setActionBarSubtitle(subtitle)

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)
}
