package app.webview2

import androidx.lifecycle.SavedStateHandle

/**
 * The web view screen's view-model module: reads the page address and title that the
 * to_webViewFragment directions put in the arguments (EXTRA_URL, EXTRA_TITLE).
 */
class WebViewArgsReader {

    fun getUrl(savedStateHandle: SavedStateHandle): String? = savedStateHandle.get<String>("EXTRA_URL")

    /** The directions default the title to "". */
    fun getTitle(savedStateHandle: SavedStateHandle): String = savedStateHandle.get<String>("EXTRA_TITLE") ?: ""
}
