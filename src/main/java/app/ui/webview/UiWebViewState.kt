/*
 * Holds the web view screen state: a mutable loading flag and a title.
 */
package app.ui.webview

import events.BaseUiEvent

data class UIWebViewState(
    override var isLoading: Boolean = true,
    val title: String = "",
) : BaseUiEvent()
