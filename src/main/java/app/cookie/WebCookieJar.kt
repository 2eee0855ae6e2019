/*
 * Backs OkHttp cookie handling with the platform CookieManager singleton. Each response cookie is
 * stored as its header string under the response URL. Requests read the joined header back and
 * parse it part by part. Clearing removes every cookie and then flushes the store.
 */
package app.cookie

import android.webkit.CookieManager
import app.auth.CookieStorage
import logging.Logger2
import okhttp3.Cookie
import okhttp3.HttpUrl

class WebCookieJar : CookieStorage {
    private val cookieManager = CookieManager.getInstance()

    override fun getCookie(url: String): String? = cookieManager.getCookie(url)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        Logger2.log("Saving cookies from response: $urlString")
        cookies.forEach { cookie ->
            val cookieString = cookie.toString()
            Logger2.log("Cookie: ${cookie.name}")
            cookieManager.setCookie(urlString, cookieString)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val urlString = url.toString()
        // With no cookies, the empty string splits to [""], end is -1 and take(0) returns an empty
        // list.
        val header = cookieManager.getCookie(urlString).orEmpty()
        val parts = header.split(";")
        // Trailing empty parts are dropped, so "a=1;" gives ["a=1", ""], end 0, and only "a=1" is
        // parsed.
        val end = parts.indexOfLast { it.isNotEmpty() }
        // Parts that Cookie.parse rejects come back null and are skipped.
        return parts.take(end + 1).mapNotNull { Cookie.parse(url, it) }
    }

    override fun clear() {
        Logger2.log("Clearing cookies")
        cookieManager.removeAllCookies(null)
        persist()
    }

    private fun persist() {
        Logger2.log("Persisting cookies")
        cookieManager.flush()
    }
}
