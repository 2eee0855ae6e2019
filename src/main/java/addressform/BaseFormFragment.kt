package addressform

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/**
 * EditAddressFragment's Hilt base (the fragment component injects it through [Injector]): the
 * screen draws [Screen] and receives its view model's events of type [E] in [onEvent]; error
 * events stay with the MVVM base.
 */
abstract class BaseFormFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of EditAddressFragment. */
    interface Injector {
        fun inject(fragment: EditAddressFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as EditAddressFragment)

    @Composable
    abstract fun Screen()

    abstract fun onEvent(event: E)

    /** Whether the form screen shows a top bar of its own. */
    open fun showTopBar(): Boolean = true

    @Composable
    override fun composeContent() {
        Screen()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUiEvent(event: UiEvent) {
        onEvent(event as E)
    }
}
