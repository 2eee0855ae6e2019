package torrotia

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaProductListFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/**
 * TorrotiaProductListFragment's Hilt base (the fragment component injects it through [Injector]):
 * the screen draws [Screen] and receives its view model's events of type [E] in [handleEvent].
 */
abstract class BaseTorrotiaFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of TorrotiaProductListFragment (xu.n_2's name). */
    interface Injector {
        fun Z(fragment: TorrotiaProductListFragment)
    }

    override fun inject(component: Any) = (component as Injector).Z(this as TorrotiaProductListFragment)

    /** Whether the action bar shows its back (up) button over the screen. */
    abstract val hasBackButton: Boolean

    override fun isBackEnabled(): Boolean = hasBackButton

    protected fun setSubtitle(subtitle: String) = setActionBarSubtitle(subtitle)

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
