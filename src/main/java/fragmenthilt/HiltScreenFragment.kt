package fragmenthilt

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent

/**
 * The part the Compose screens' Hilt bases share: the fragment draws [Screen] and hands its view
 * model's events of type [E] to [onScreenEvent] (each base passes them on under its fragment's name).
 */
abstract class HiltScreenFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    @Composable
    abstract fun Screen()

    protected abstract fun onScreenEvent(event: E)

    @Composable
    override fun composeContent() {
        Screen()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUiEvent(event: UiEvent) {
        onScreenEvent(event as E)
    }
}
