package app.auth

import okhttp3.CookieJar

/**
 * The app's cookie store (WebCookieJar keeps them in the WebView CookieManager): OkHttp's cookie jar
 * plus the Cookie header for a url and a clear on logout.
 */
interface CookieStorage : CookieJar {

    fun getCookie(url: String): String?

    fun clear()
}
