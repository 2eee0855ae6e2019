/*
 * Keeps web view screen state in a UiStateHolder exposed as a StateFlow and sends one-off events
 * through the base class. load starts the screen: with no url it dispatches NavigateBack, and
 * otherwise it sets the title and then dispatches LoadUrl.
 */
package app.webview2

import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.webview.UIWebViewState as UiWebViewState
import app.ui.webview.WebViewEvent
import kotlinx.coroutines.flow.StateFlow

class WebViewModel(
    private val url: String?,
    private val title: String
) : BaseMvvmViewModel() {
    private val store = UiStateHolder(initialState = UiWebViewState())
    val state: StateFlow<UiWebViewState>
        get() = store.state

    fun setLoading(isLoading: Boolean) = setState { withLoading(isLoading) }

    fun navigateBack() = dispatchEvent(WebViewEvent.NavigateBack)

    fun load() {
        if (url.isNullOrEmpty()) {
            dispatchEvent(WebViewEvent.NavigateBack)
            return
        }
        setState { withTitle() }
        dispatchEvent(WebViewEvent.LoadUrl(url))
    }

    private fun UiWebViewState.withLoading(isLoading: Boolean): UiWebViewState {
        return copy(isLoading = isLoading)
    }

    private fun UiWebViewState.withTitle(): UiWebViewState {
        // this@WebViewModel is needed because inside this extension a bare title would mean the
        // receiver's own title.
        return copy(title = this@WebViewModel.title)
    }

    fun setState(update: UiWebViewState.() -> UiWebViewState) {
        store.updateState(update)
    }
}
