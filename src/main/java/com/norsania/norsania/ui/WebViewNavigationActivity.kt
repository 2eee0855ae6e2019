/*
 * Adds a toolbar, a refresh and forward menu, and back-key history navigation to WebViewActivity,
 * using a layout that includes the toolbar through getContentView. initViews first runs the parent
 * setup and then installs the toolbar as the action bar.
 */
package com.norsania.norsania.ui

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import kotlin.jvm.JvmStatic

class WebViewNavigationActivity : WebViewActivity() {

    override fun initViews() {
        // The parent setup runs first, configuring the WebView and loading the URL from the intent
        // before the toolbar is set up.
        super.initViews()
        val toolbar = findViewById<Toolbar>(com.norsania.br.R.id.toolbar)
        setupActionBar(toolbar)
    }

    private fun setupActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        toolbar.setLogo(R.drawable.ic_logo_wrapper)
        actionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back))
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The empty title leaves only the logo and the up indicator visible.
        actionBar?.title = ""
        removeActionBarPadding()
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

    override fun initOptionsMenu(menu: Menu) {
        val inflater = menuInflater
        inflater.inflate(R.menu.webview_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        when (item.itemId) {
            R.id.action_refresh -> {
                webView.reload()
            }
            // At the end of history, forward does nothing.
            R.id.action_forward -> if (webView.canGoForward()) {
                webView.goForward()
            }
            else -> {
            }
        }
        // Every item, including refresh and forward, is still passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history and only leaves the activity when none
        // remains.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getContentView(): Int {
        return R.layout.webview_with_toolbar
    }

    companion object {

        /**
         * This must stay equal to WebViewActivity's private EXTRA_URL, which the inherited
         * loadUrlFromIntent reads.
         */
        private val EXTRA_URL = "EXTRA_URL"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            // Targets this subclass, so the page opens with the toolbar layout and history
            // navigation.
            val webIntent = Intent(context, WebViewNavigationActivity::class.java)
            webIntent.putExtra(EXTRA_URL, url)
            return webIntent
        }
    }
}
