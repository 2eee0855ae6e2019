package addressselection

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.myaddresses.CheckoutAddressesFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * CheckoutAddressesFragment's Hilt base (the fragment component injects it through [Injector]):
 * the screen draws [Screen] and receives its view model's events of type [E] in [onEvent].
 */
abstract class BaseAddressSelectionFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of CheckoutAddressesFragment. */
    interface Injector {
        fun inject(fragment: CheckoutAddressesFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as CheckoutAddressesFragment)

    /** Whether the host's top bar (the action bar) shows over the screen. */
    abstract val isTopBarVisible: Boolean

    /** Whether the host's bottom bar shows under the screen. */
    abstract val isBottomBarVisible: Boolean

    override fun isActionBarHidden(): Boolean = isBottomBarVisible

    abstract fun onEvent(event: E)

    override fun onScreenEvent(event: E) = onEvent(event)
}
