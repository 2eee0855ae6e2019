package network.state

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Parses the links the app opens (navigation/InternalUriHandler): a link that is no valid URI
 * parses to null, and only web links (http, https) become a [URL] for the inline browser.
 */
object UriUtils {

    fun parseUri(uri: String): URI? =
        try {
            URI(uri.trim()).normalize()
        } catch (e: URISyntaxException) {
            null
        }

    fun toUrl(uri: URI): URL? =
        if (uri.scheme?.lowercase() == "http" || uri.scheme?.lowercase() == "https") {
            try {
                uri.toURL()
            } catch (e: MalformedURLException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
}
