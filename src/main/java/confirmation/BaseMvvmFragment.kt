package confirmation

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.orderconfirmation.OrderConfirmationFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * OrderConfirmationFragment's Hilt base (the fragment component injects it through [Injector]):
 * the screen draws [Screen] while [isComposeEnabled] and receives its view model's events of
 * type [E] in [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of OrderConfirmationFragment. */
    interface Injector {
        fun inject(fragment: OrderConfirmationFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as OrderConfirmationFragment)

    /** Whether the fragment draws its Compose [Screen]. */
    abstract val isComposeEnabled: Boolean

    /** The screen's bar flag, answered as isActionBarHidden (false: the bottom bar hides). */
    abstract val isToolbarHidden: Boolean

    override fun isActionBarHidden(): Boolean = isToolbarHidden

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)

    @Composable
    override fun composeContent() {
        if (isComposeEnabled) Screen()
    }
}
