/*
 * Checks how InternalUriHandler routes a link for each BrowserMode. In inline mode a parsable web
 * link reaches the tab callback as a normalized URL, and any other string goes to the fallback
 * UriHandler. In external mode every link goes to the fallback, also normalized. Two lists record
 * what each path received.
 */
package navigation

import androidx.compose.ui.platform.UriHandler
import app.resources2.BrowserMode
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the chat screens' link handler routes a link: inline browser for web links only. */
class InternalUriHandlerTest {
    private val opened = mutableListOf<String>()
    private val tabs = mutableListOf<URL>()
    private val default = object : UriHandler {
        override fun openUri(uri: String) {
            opened += uri
        }
    }

    /**
     * The lambda is the tab opener; it and default write to the two lists that the assertions
     * read.
     */
    private fun handler(mode: BrowserMode) = InternalUriHandler(mode, default) { tabs += it }

    @Test
    fun inlineModeOpensWebLinksInATabAndTheRestWithTheDefaultHandler() {
        val handler = handler(BrowserMode.InlineBrowser)
        handler.openUri("https://shop.example/help/../faq")
        handler.openUri("mailto:help@shop.example")
        handler.openUri("not a uri")

        // 'help/../faq' resolves to '/faq' before it reaches the tab. The mailto link and the
        // unparsable string both fall to the default handler, in call order.
        assertEquals(listOf("https://shop.example/faq"), tabs.map { it.toString() })
        assertEquals(listOf("mailto:help@shop.example", "not a uri"), opened)
    }

    @Test
    fun externalModeHandsEveryLinkToTheDefaultHandler() {
        handler(BrowserMode.ExternalBrowser).openUri("https://shop.example/a/./b")

        assertEquals(emptyList<URL>(), tabs)
        assertEquals(listOf("https://shop.example/a/b"), opened)
    }
}
