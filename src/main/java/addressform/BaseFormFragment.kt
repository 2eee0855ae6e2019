package addressform

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmComposeFragment
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent

/**
 * The base of the form screens (EditAddressFragment): the screen draws [Screen] and receives its
 * view model's events of type [E] in [onEvent]; error events stay with the MVVM base.
 */
abstract class BaseFormFragment<VM : BaseMvvmViewModel, E : UiEvent> : BaseMvvmComposeFragment<VM, E>() {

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
