/*
 * Shows HTML-formatted text in a WebView under a simple action bar. onCreate resolves the title
 * and body from intent extras, checking literal strings first, then string resources, then, for
 * the body only, an asset file. loadContent then wraps the body in an HTML page that declares a
 * custom font and renders it. The WebViewClient shows the progress view while a page loads and
 * sends link clicks through handleUrl, which opens the dialer for tel: links and lets the WebView
 * load any other URL.
 */
package com.norsania.norsania.ui.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.NorsaniaProgressView

import com.norsania.norsania.extensions.getStringSafely as getStringResource
import com.norsania.norsania.extensions.readFile as readAssetFile
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

/**
 * Activity to display html formatted text content. The content can be provided in various ways:
 * - intent extras "text" (String) "text_res_id" (Int string resource id)
 * - or "asset_path" (Int string resource id), which will trigger reading the text form a html file under the assets folder
 *
 * To display a header text the following intent extras are needed "title" (String), "title_res_id" (int)
 */
open class TextBaseActivity : BaseActivity() {

    /**
     * Every factory targets TextBaseActivity itself and sets one title extra and one text extra,
     * which onCreate reads by key precedence.
     */
    companion object {

        @JvmStatic
        fun createIntent(context: Context, title: String?, text: String?): Intent =
            Intent(context, TextBaseActivity::class.java)
                .putExtra("title", title)
                .putExtra("text", text)

        @JvmStatic
        fun createIntent(context: Context, @StringRes idTitle: Int, @StringRes idText: Int): Intent =
            Intent(context, TextBaseActivity::class.java)
                .putExtra("title_res_id", idTitle)
                .putExtra("text_res_id", idText)

        @JvmStatic
        fun createIntent(context: Context, @StringRes idTitle: Int, text: String?): Intent =
            Intent(context, TextBaseActivity::class.java)
                .putExtra("title_res_id", idTitle)
                .putExtra("text", text)
    }

    /**
     * Stays null when the intent has no extras at all.
     */
    private var contentText: String? = null
    /**
     * When null, loadContent leaves the action bar title untouched; an empty string from the
     * fallback branch does set an empty title.
     */
    private var title: String? = null

    /**
     * Assigned in onCreate right after setContentView; using it earlier throws.
     */
    private lateinit var webView: WebView
    private lateinit var progressView: NorsaniaProgressView

    override fun getActionBarType() = ActionBarType.ACTIONBAR_SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scrollable_text)

        this.webView = findViewById(R.id.web_view)
        this.progressView = findViewById(R.id.progress_view)

        // Retrieving data from input intent
        val intent = this.intent
        val extras = intent.extras
        if (extras != null) {
            // "title" wins over "title_res_id" if both are present. The first createIntent with a
            // null title still stores the key, so containsKey is true, getString returns null and
            // the action bar keeps its title.
            this.title = if (extras.containsKey("title")) {
                extras.getString("title")
            } else if (extras.containsKey("title_res_id")) {
                getStringResource(extras.getInt("title_res_id"))
            } else {
                ""
            }

            this.contentText = if (extras.containsKey("text")) {
                // Unlike the title, a null "text" value becomes an empty string.
                extras.getString("text") ?: ""
            } else if (extras.containsKey("text_res_id")) {
                getStringResource(extras.getInt("text_res_id"))
            } else if (extras.containsKey("asset_path")) {
                // The extra holds a string resource id whose value is the asset path, not the path
                // itself.
                loadAssetText(extras.getInt("asset_path"))
            } else {
                ""
            }
        }

        // Runs even without extras, so the page is always loaded once.
        loadContent()
    }

    /**
     * Render the html content to a [WebView].
     */
    private fun loadContent() {
        if (this.title != null) {
            val actionbar: ActionBar? = supportActionBar
            actionbar?.title = this.title
        }

        val fontFile = getString(R.string.font_url_asset)
        // Line breaks become <br> because HTML collapses whitespace; for example "a\nb" renders as
        // two lines.
        var content = ("<html><head>"
                + "<style type=\"text/css\">@font-face {font-family:'NorsaniaFont'; src: url('"
                + fontFile
                + "');}"
                + "body {font-family: 'NorsaniaFont'; font-size: medium; line-height: 2;}"
                + "a {color:black;}"
                + "</style></head><body>"
                + " " + this.contentText?.replace("\n", "<br>")
                + " </body></html>")
        webView.settings.defaultTextEncodingName = "utf-8"
        // No base URL or history URL is given, so the page is loaded from the content string
        // alone.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                progressView.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressView.visibility = View.VISIBLE
            }

            // Returning true stops the WebView from navigating; false lets it load the link
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = handleUrl(request?.url)
        }
    }

    /**
     * Only files under "html/" have their newlines stripped, since they carry their own markup;
     * for example "html/about.html" loses its line breaks, while other files keep them, and
     * loadContent then turns them into <br>.
     */
    private fun loadAssetText(assetPathResId: Int): String {
        //Reading assets file
        val filePath = getString(assetPathResId)
        val rawString = assets.readAssetFile(filePath)
        val finalString = rawString.replace("\n", "")
        return if (filePath.startsWith("html/")) {
            finalString
        } else {
            rawString
        }
    }

    /**
     * Handle input WebView [url]
     *
     * @return true if the url was handled here, false if the [WebView] should load it
     */
    private fun handleUrl(url: Uri?): Boolean {
        // A request without a URL is left to the WebView.
        if (url == null) return false
        // Handle special links e.g. dialable phone number
        return dialPhone(url)
    }

    private fun dialPhone(url: Uri): Boolean {
        val uriString = url.toString()
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        if (uriString.startsWith("tel:")) {
            val dialIntent = Intent(Intent.ACTION_DIAL, url)
            startActivity(dialIntent)
            return true
        }
        return false
    }
}
