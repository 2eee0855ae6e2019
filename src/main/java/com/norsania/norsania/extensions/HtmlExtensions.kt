package com.norsania.norsania.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.convertToHtml(): Spanned {
    // The legacy flag on N and later keeps the parsing of the older single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Drops the markup spans and keeps only the decoded text, so "&amp;" becomes "&".
 */
fun String.decodeHtmlChars(): String = convertToHtml().toString()
