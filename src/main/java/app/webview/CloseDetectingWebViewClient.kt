/*
 * A WebViewClient that checks each URL from page start, page finish and navigation requests
 * against a predicate supplied by the caller. On a match, it calls a close callback. It does not
 * block or change any navigation, and every hook still delegates to the default behaviour. One URL
 * can match more than once, for example in both onPageStarted and onPageFinished, so the callback
 * should tolerate repeat calls.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger2

class CloseDetectingWebViewClient(
    private val shouldCloseWebview: (String) -> Boolean,
    private val onCloseRequestDetected: () -> Unit
) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Logger2.error("onReceivedSslError reached!!!")
        Logger2.error(error.toString())
        // After logging, the default WebViewClient handling decides what happens to the SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger2.debug("onPageFinished reached!!!")
        Logger2.debug("onPageFinished: $url")
        // A null URL is turned into an empty string before the predicate sees it.
        checkForCloseRequest(url.orEmpty())
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger2.debug("onPageStarted reached!!!")
        Logger2.debug("onPageStarted: $url")
        checkForCloseRequest(url.orEmpty())
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        Logger2.debug("shouldOverrideUrlLoading reached!!!")
        // When the request is null, toString on the null value produces the text "null", and that
        // text is what gets checked.
        val url = request?.url.toString()
        Logger2.debug("url: $url}")

        checkForCloseRequest(url)

        // The close check only has side effects, and the default override decision is returned
        // unchanged.
        return super.shouldOverrideUrlLoading(view, request)
    }

    private fun checkForCloseRequest(url: String) {
        if (shouldCloseWebview(url)) {
            onCloseRequestDetected()
        }
    }
}
