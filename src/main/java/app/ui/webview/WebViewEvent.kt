package app.ui.webview

import events.UiEvent

/** What the web view screen is told to do: load a page, or leave. */
sealed class WebViewEvent : UiEvent {
    data class LoadUrl(val url: String) : WebViewEvent()

    data object NavigateBack : WebViewEvent()
}
