package com.norsania.norsania.marketplace.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * Marketplace helpers the search rows and the add-to-cart button call (written for them: the tree
 * lacked the class).
 */
object UtilsMarketplace {

    /** The title with the first occurrence (ignoring case) of [textToBold] in bold; the rest regular. */
    @JvmStatic
    fun getPartiallyBoldedString(title: String, textToBold: String): CharSequence {
        val spannable = SpannableString(title)
        if (textToBold.isEmpty()) return spannable
        val start = title.indexOf(textToBold, ignoreCase = true)
        if (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + textToBold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** The first of [strings] that [text] contains (ignoring case), or null. */
    @JvmStatic
    fun getFirstStringContainingSubstring(strings: List<String>, text: String): String? =
        strings.firstOrNull { it.isNotEmpty() && text.contains(it, ignoreCase = true) }

    /**
     * The errors of a failed request's body: its "errors" object when it has one, else the body
     * object itself; null when the body is missing or is not a JSON object.
     */
    @JvmStatic
    fun getErrorsFromRequest(e: HttpException): JSONObject? {
        return try {
            val body = e.response()?.errorBody()?.string() ?: return null
            val json = JSONObject(body)
            json.optJSONObject("errors") ?: json
        } catch (ex: JSONException) {
            null
        } catch (ex: IOException) {
            null
        }
    }
}
