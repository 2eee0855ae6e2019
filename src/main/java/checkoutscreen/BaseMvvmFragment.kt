package checkoutscreen

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.checkout.CheckoutFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * CheckoutFragment's Hilt base (the fragment component injects it through [Injector]): the screen
 * draws [Screen] and receives its view model's events of type [E] in [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of CheckoutFragment. */
    interface Injector {
        fun inject(fragment: CheckoutFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as CheckoutFragment)

    /** Whether the host's top bar (the action bar) shows over the screen. */
    abstract val hasToolbar: Boolean

    /** Whether the screen keeps its state when the member leaves and comes back. */
    abstract val isRetainable: Boolean

    /** Whether the host's bottom navigation shows under the screen. */
    abstract val showsNavigation: Boolean

    override fun isActionBarHidden(): Boolean = showsNavigation

    /** The checkout's view model shows each error in its own sheet (CheckoutViewModel.checkEvents), not in the base's dialog. */
    override val isErrorDialogSuppressed = true

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)
}
