package paypalwebview

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norsania.norsania.di.module.CookieJarImpl

private const val MYCART_PAGE_CONFIRMATION = "mycart/confirmation"
private const val MYCART_PAGE_SUMMARY = "/mycart/summary"

/**
 * The PayPal page's client (as PayPalWebViewActivity's): the shop's order confirmation page ends the
 * payment as paid, its basket summary page as cancelled; other pages load in the WebView, and the
 * cookies each page sets go back to the app's cookie jar.
 */
class PayPalWebViewClient(
    private val onSuccess: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val onPageLoading: (Boolean) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            url.contains(MYCART_PAGE_CONFIRMATION) -> true.also { onSuccess(url) }
            url.contains(MYCART_PAGE_SUMMARY) -> true.also { onCancel() }
            else -> false
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageLoading(true)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageLoading(false)
        CookieManager.getInstance().getCookie(url)?.let { CookieJarImpl.saveCookie(url, it) }
    }
}
