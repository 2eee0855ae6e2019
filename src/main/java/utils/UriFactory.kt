package utils

import android.net.Uri

/** Makes the Uri of a link's text (CitationLink). */
object UriFactory {
    fun create(url: String): Uri = Uri.parse(url)
}
