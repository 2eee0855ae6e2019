/*
 * Hosts a WebView that loads the URL passed in an intent extra, attaching the app's session cookie
 * first when the URL's host is a norsania or norsania-test subdomain. onCreate sets the layout
 * from getContentView and then calls initViews, which configures the WebView and installs
 * UrlInterceptor before the first load. onNewIntent loads the new URL into the same WebView.
 * UrlInterceptor sends tel, appvp and market links to other activities, and passes the remaining
 * links to the deep link handler when its context is a BaseActivity, reattaching the cookie for
 * norsania hosts. Subclasses change the layout and the setup through the open methods.
 */
package com.norsania.norsania.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import com.norsania.norsania.R
import com.norsania.norsania.di.module.CookieJarImpl
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.base.DeepLinkHandler
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.norsania.norsania.utils.L
import kotlin.jvm.JvmStatic

@SuppressLint("SetJavaScriptEnabled")
open class WebViewActivity : BaseActivity() {

    /**
     * Assigned in initViews, so any access before onCreate has run throws.
     */
    protected lateinit var webView: WebView

    /**
     * Built lazily with this activity the first time initViews installs it.
     */
    private val urlInterceptor: UrlInterceptor by lazy {
        UrlInterceptor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, which looks the WebView up in it.
        setContentView(getContentView())
        initViews()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Reuses the existing WebView. A new intent without the URL extra finishes the activity,
        // just as on launch.
        loadUrlFromIntent(newIntent?.extras)
    }

    protected open fun initViews() {
        webView = findViewById<WebView>(com.norsania.br.R.id.webview)
        // Settings and client are applied before loadUrlFromIntent, so the first page already runs
        // with them and its link clicks go through urlInterceptor.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = urlInterceptor
        loadUrlFromIntent(intent.extras)
    }

    private fun loadUrlFromIntent(bundle: Bundle?) {
        // A bundle without the EXTRA_URL key closes the activity. A key holding null loads nothing
        // but leaves the activity open.
        if (bundle != null && bundle.containsKey(EXTRA_URL)) {
            val url = bundle.getString(EXTRA_URL)
            L.LOGD(TAG, "URL = $url")
            // The session cookie is only attached for norsania hosts, so it is never handed to
            // third-party pages.
            if (url != null && isNorsaniaHost(url)) setSessionCooke(webView, url)
            url?.let { webView.loadUrl(url) }
        } else {
            L.LOGD(TAG, "Invalid URL")
            finish()
        }
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

    @LayoutRes
    protected open fun getContentView(): Int {
        return R.layout.webview
    }

    /**
     * Open so subclasses can override handleOverrideUrlLoading. Both shouldOverrideUrlLoading
     * overloads are final and funnel into it.
     */
    open class UrlInterceptor(context: Context) : WebViewClient() {

        // A themed wrapper around a non-BaseActivity context is unwrapped to its base context
        private val context: Context? = if (context !is BaseActivity && context is ContextThemeWrapper) context.baseContext
            else context

        /**
         * Defers to WebViewClient's default behaviour, which cancels the load on a certificate
         * error.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }

        override final fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This overload receives a raw string, so it is parsed to let both overloads share the
            // same handling.
            val uri = Uri.parse(url)
            return handleOverrideUrlLoading(view, uri)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override final fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // A null request or URL returns false, so the WebView loads the page itself.
            return request?.url?.let { handleOverrideUrlLoading(view, it) } ?: false
        }

        open fun handleOverrideUrlLoading(view: WebView, uri: Uri): Boolean {
            // Returning true stops the WebView from loading the URL. The scheme checks come first,
            // so tel, appvp and market links are handled for any context. Other links load
            // normally in a non-BaseActivity context; for a BaseActivity, the deep link handler's
            // result decides.
            return when {
                uri.scheme == PHONE_SCHEME -> BaseActivity.makeCall(context, uri.toString())
                uri.scheme == VEEPEE_SCHEME -> startVeepeeActivity(context as Activity, uri)
                uri.scheme == MARKET_SCHEME -> startMarketActivity(context as Activity, uri)
                context !is BaseActivity -> false
                else -> {
                    if (isNorsaniaHost(uri.toString())) setSessionCooke(view, uri.toString())
                    DeepLinkHandler.Instance.handleDeeplinkFromWebView(context, uri.toString())
                }
            }
        }

        private fun startVeepeeActivity(activity: Activity, uri: Uri): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Launches only if some app resolves the appvp URI, then finishes this screen. True is
            // returned either way, so the WebView never tries to load the custom scheme itself.
            if (intent.resolveActivity(activity.packageManager) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            return true
        }

        private fun startMarketActivity(activity: Activity, uri: Uri): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val intentVeepee = Intent(Intent.ACTION_VIEW, VEEPEE_SCHEMA_URI.toUri())
            if (intent.resolveActivity(activity.packageManager) != null && intentVeepee.resolveActivity(activity.packageManager) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            return true
        }
    }

    companion object {

        private val TAG = "WebViewActivity"

        private val NORSANIA_PRO = ".norsania.com"
        private val NORSANIA_PRE = ".norsania-test.com"
        /**
         * This key is read by loadUrlFromIntent. WebViewNavigationActivity declares the same
         * string so that the intents it creates are read here.
         */
        private val EXTRA_URL = "EXTRA_URL"
        private val VEEPEE_SCHEME = "appvp"
        private val MARKET_SCHEME = "market"
        private val PHONE_SCHEME = "tel"

        private val VEEPEE_SCHEMA_URI = "appvp://"

        private fun isNorsaniaHost(url: String): Boolean {
            // Uris without a host, such as tel links, are never treated as norsania hosts.
            val host = Uri.parse(url).host ?: return false
            // The leading dot means "norsania.com" itself does not match, only its subdomains.
            return host.endsWith(NORSANIA_PRO, ignoreCase = true) || host.endsWith(NORSANIA_PRE, ignoreCase = true)
        }

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }

        @JvmStatic
        fun createClearTopIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            // With CLEAR_TOP plus SINGLE_TOP, an instance already on top of the task is reused and
            // receives the URL through onNewIntent instead of being recreated.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        /**
         * Its two callers in this file, loadUrlFromIntent and handleOverrideUrlLoading, call it
         * only for norsania hosts.
         */
        fun setSessionCooke(view: WebView, url: String){
            val cookieManager = CookieManager.getInstance()
            // From API 21, third-party cookies are enabled per WebView; below that, only the
            // global accept flag is set.
            if(Build.VERSION.SDK_INT >= 21) cookieManager.setAcceptThirdPartyCookies(view, true)
            else cookieManager.setAcceptCookie(true)
            // here session cookie is the cookie string as you would need
            // to send in a raw http header
            val sessionCooke = CookieJarImpl.getSessionCookie()
            // An empty session cookie writes nothing. Otherwise the cookie is persisted right away
            // so the following load sends it.
            if (sessionCooke.isNotEmpty()) {
                cookieManager.setCookie(url, sessionCooke)
                if(Build.VERSION.SDK_INT >= 21) cookieManager.flush()
                else CookieSyncManager.getInstance().sync()
            }
        }
    }
}
