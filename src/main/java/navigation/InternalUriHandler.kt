package navigation

import androidx.compose.ui.platform.UriHandler
import app.resources2.BrowserMode
import network.state.UriUtils
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * [UriHandler] that opens links according to the [urlDisplayMode]:
 * [BrowserMode.ExternalBrowser] hands links to the [defaultUriHandler];
 * [BrowserMode.InlineBrowser] opens web links with [openCustomTab] and falls back to the
 * [defaultUriHandler] for links that are no web URL.
 * Links that cannot be parsed go to the [defaultUriHandler] directly.
 *
 * @param urlDisplayMode How links are displayed.
 * @param defaultUriHandler The default [UriHandler].
 * @param openCustomTab Opens a [URL] in a custom tab.
 */
internal class InternalUriHandler(
    private val urlDisplayMode: BrowserMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (URL) -> Unit,
) : UriHandler {

    /**
     * DISPLAY_FLAGS is not read anywhere in this class.
     */
    companion object {
        const val DISPLAY_FLAGS = 0x08
    }

    /**
     * [Logger] implementation to aid in debugging the [InternalUriHandler].
     */
    private val logger = Logger.getLogger("InternalUriHandler")

    /**
     * Opens the link with the [defaultUriHandler].
     *
     * @param link The link to open.
     */
    private fun openWithDefaultHandler(link: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(link)
    }

    override fun openUri(uri: String) {
        // If parsing fails the let block is skipped and the raw string goes to the default handler
        // below.
        UriUtils.parseUri(uri)?.let { uriParsed ->
            try {
                logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
                when (urlDisplayMode) {
                    // The parsed form is passed on, so the handler receives the normalised text
                    // rather than the raw input.
                    BrowserMode.ExternalBrowser -> openWithDefaultHandler(uriParsed.toString())
                    // When toUrl yields null, the elvis falls back to the default handler.
                    BrowserMode.InlineBrowser -> UriUtils.toUrl(uriParsed)
                        ?.run {
                            logger.log(Level.INFO, "Opening link using inline browser")
                            openCustomTab(this)
                        }
                        ?: openWithDefaultHandler(uriParsed.toString())
                }
            } catch (ex: Exception) {
                // Errors from either handler are logged and swallowed, so a failed link never
                // reaches the caller.
                logger.log(Level.WARNING, "Failed to open link: ${ex.message}")
            }
            // Without this return a parsed link would be opened a second time by the default
            // handler.
            return
        }
        openWithDefaultHandler(uri)
    }
}
