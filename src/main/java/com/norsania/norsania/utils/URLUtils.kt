/*
 * Helpers that decode URLs, pull values out of them, and check their host. Plain strings are
 * turned into URL objects by getValidUrl before the host is compared against the app-link host
 * string resources. Blank or malformed input gives null or false rather than an exception.
 */
package com.norsania.norsania.utils

import android.content.Context
import com.norsania.norsania.R
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

object URLUtils {

    private const val DEFAULT_CHARSET = "UTF-8"

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun decodeURL(url: String?): String? = url?.takeUnless { it.isBlank() }?.let {
        decodeURLSafely(it)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun decodeURLSafely(url: String) =
            try {
                URLDecoder.decode(url, DEFAULT_CHARSET)
            } catch (e: IllegalArgumentException) {
                url
            }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun doubleDecodeURL(url: String) = decodeURL(decodeURL(url))

    @JvmStatic
    fun getProviderFromUrl(url: String?): String? {
        return url?.takeUnless { it.isBlank() }?.run {
            // The `return`s below leave getProviderFromUrl itself, not just the run block. Only
            // the part between the first and second '?' is searched.
            val split: List<String> = "\\?".toRegex().split(this)

            if (split.size > 1) {
                val stringAfterQuestionMark: String = split[1]
                val listAfterAmpersand: List<String> = "&".toRegex().split(stringAfterQuestionMark)
                val argumentWithProvider: String? = listAfterAmpersand.firstOrNull { it.startsWith("provider=") }

                if (argumentWithProvider != null) {
                    val listAfterEqual: List<String> = "=".toRegex().split(argumentWithProvider)
                    // Takes the text after the first '=': "a?x=1&provider=pp" gives "pp", and
                    // "provider=" gives an empty string.
                    return listAfterEqual[1]
                }
            }
            return null
        }
    }

    @JvmStatic
    fun getValueFromPath(fullUrl: String?, id: String?): String? {
        if (fullUrl.isNullOrBlank() || id.isNullOrBlank()) {
            return null
        }

        // id is used as a regex. For example, "/shop/item/42/detail?x" with id "item" splits into
        // "/shop" and "42/detail?x", and the result is "42".
        val split: List<String> = "/$id/".toRegex().split(fullUrl)

        return if (split.size > 1) {
            val stringAfterId: String = split[1]
            val listAfterSlash: List<String> = "/|\\?".toRegex().split(stringAfterId)
            listAfterSlash[0]
        } else null
    }

    @JvmStatic
    fun getValidUrl(urlToGo: String?) = try {
        URL(urlToGo)
    } catch (e: MalformedURLException) {
        null
    }

    @JvmStatic
    fun isNorsaniaSubdomainURL(context: Context, urlInput: String) = getValidUrl(urlInput)?.run {
        isNorsaniaSubdomainURL(context, this)
    } ?: false

    @JvmStatic
    fun isNorsaniaSubdomainURL(context: Context, url: URL?) =
            context.run {
                url?.host?.let {
                    // The host must equal one of the five resource strings exactly.
                    it == this.getString(R.string.APPLINK_HOST_BR) ||
                            it == this.getString(R.string.APPLINK_HOST_SECURE_BR) ||
                            it == this.getString(R.string.APPLINK_MOBILE_HOST_BR) ||
                            it == this.getString(R.string.APPLINK_MOBILE_SECURE_HOST_BR) ||
                            it == this.getString(R.string.APPLINK_HOST_PRE_BR)
                } ?: false
            }

    @JvmStatic
    fun isExternalLandingPage(context: Context, urlInput: String) = getValidUrl(urlInput)?.run {
        isExternalLandingPage(context, this)
    } ?: false

    @JvmStatic
    fun isExternalLandingPage(context: Context, url: URL?) =
            context.run {
                url?.host?.let {
                    it == this.getString(R.string.APPLINK_HOST_EXTERNAL_LANDING_BR)
                } ?: false
            }

    @JvmStatic
    fun isExternalWebLink(urlString: String) =
            listOf("http://", "https://").any { urlString.contains(it) }

}
