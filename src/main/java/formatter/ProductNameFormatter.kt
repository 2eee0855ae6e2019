package formatter

import androidx.core.text.HtmlCompat

/**
 * Product names come from the backend with HTML entities and tags (as the product detail shows them
 * through fromHtml); this gives the plain text to display.
 */
object ProductNameFormatter {
    fun format(name: String): String =
        HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
