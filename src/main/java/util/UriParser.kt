package util

import android.net.Uri

/** Parses the Uri of a link's text (LinkItem). */
object UriParser {
    fun parse(url: String): Uri = Uri.parse(url)
}
