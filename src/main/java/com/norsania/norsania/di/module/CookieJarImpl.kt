/*
 * Keeps OkHttp cookies in memory, keyed by host, and each save replaces the whole list for that
 * host. saveCookies handles every incoming cookie, from responses or parsed strings, and copies a
 * session cookie into NorsaniaPreferences, where getSessionCookie reads it back. The stored
 * cookies can also be pushed into the WebView CookieManager or cleared.
 */
package com.norsania.norsania.di.module

import android.webkit.CookieManager
import com.norsania.norsania.app.NorsaniaPreferences
import com.norsania.norsania.utils.L
import kotlin.jvm.JvmStatic
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object CookieJarImpl : CookieJar {
    val TAG: String = CookieJarImpl::class.java.simpleName
    private val cookiesSaved: MutableMap<String, List<Cookie>> = HashMap()
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (url != null && cookies != null) {
            saveCookies(url, cookies)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Lookup is by exact host, so a host with nothing stored gets an empty list.
        return cookiesSaved[url.host] ?: ArrayList()
    }

    @JvmStatic
    fun saveCookie(url: String, cookieStr: String) {
        val baseUrl = url.toHttpUrlOrNull() ?: return

        // Cookie.parse returns null for a string it cannot parse, and the call then does nothing.
        val cookie = Cookie.parse(baseUrl, cookieStr) ?: return

        saveCookies(baseUrl, mutableListOf(cookie))
    }

    private fun saveCookies(url: HttpUrl, cookies: List<Cookie>) {
        val host = url.host
        // For norsania hosts, a response with no cookie whose name contains SESSID is dropped, so
        // an existing session stays in place. Other hosts always overwrite.
        if (host.contains("norsania") && !containsCookieWithName(cookies, "SESSID")) {
            return
        }

        cookiesSaved[url.host] = cookies
        saveSessionCookie(cookies)
        // Only cookie names are logged, never their values
        L.LOGD(
            TAG,
            "Retrofit getStoredCookie  URL: $url \nhost:$host Cookie: ${cookies.map { it.name }}"
        )
    }

    private fun saveSessionCookie(cookies: List<Cookie>) {
        // Matches on the whole header-style string, name and value together, and keeps only the
        // first match.
        val sessionCookie = cookies.map { it.toString() }.firstOrNull { it.contains("PRIVALIASESSID") }
        if (sessionCookie != null) {
            NorsaniaPreferences.setSessionCookie(sessionCookie)
        }
    }

    @JvmStatic
    fun getSessionCookie(): String {
        return NorsaniaPreferences.getSessionCookie()
    }

    @JvmStatic
    fun getCookieFromUrl(url: String): String {
        val baseUrl = url.toHttpUrlOrNull() ?: return ""
        val cookies = cookiesSaved[baseUrl.host] ?: return ""

        // Only the first stored cookie for the host is returned, as its toString form.
        return cookies[0].toString()
    }

    @JvmStatic
    fun clearCookies() {
        cookiesSaved.clear()
    }

    @JvmStatic
    fun syncWithWebView() {
        try {
            // Each host key is passed to CookieManager.setCookie as the URL, once per cookie; any
            // exception is logged and skips the cookies not yet copied.
            cookiesSaved.forEach { (url, cookies) ->
                cookies.map { it.toString() }.forEach { CookieManager.getInstance().setCookie(url, it) }
                L.LOGD(TAG, "Sync $url cookies: ${cookies.map { it.name }}")
            }
        } catch (e: Exception) {
            L.LOGE(TAG, "Couldn't sync the cookies with webview", e)
        }
    }

    private fun containsCookieWithName(cookies: List<Cookie>, name: String): Boolean {
        return cookies.any { it.name.contains(name) }
    }
}
