package torrotia.list

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.torrotia.search.TorrotiaSearchProductListFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/**
 * TorrotiaSearchProductListFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's events of type [E] in
 * [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of TorrotiaSearchProductListFragment (xu.n_2's name). */
    interface Injector {
        fun i(fragment: TorrotiaSearchProductListFragment)
    }

    override fun inject(component: Any) = (component as Injector).i(this as TorrotiaSearchProductListFragment)

    /** Whether the host's action bar shows over the screen. */
    open fun shouldShowTopBar(): Boolean = true

    override fun isActionBarHidden(): Boolean = !shouldShowTopBar()

    @Composable
    abstract fun Screen()

    abstract fun handleEvent(event: E)

    @Composable
    override fun composeContent() {
        Screen()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUiEvent(event: UiEvent) {
        handleEvent(event as E)
    }
}
