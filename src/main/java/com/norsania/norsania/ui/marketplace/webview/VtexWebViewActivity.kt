package com.norsania.norsania.ui.marketplace.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityVtexWebviewBinding

/** A marketplace (VTEX) store page that a deep link names (DeeplinkTarget.TorrotiaUrl), in its own web view. */
class VtexWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVtexWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vtexWebview.settings.javaScriptEnabled = true
        binding.vtexWebview.settings.domStorageEnabled = true
        // The store's own links stay in this web view.
        binding.vtexWebview.webViewClient = WebViewClient()
        // Started without a URL there is nothing to show.
        intent.getStringExtra(EXTRA_URL)?.let(binding.vtexWebview::loadUrl) ?: finish()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, VtexWebViewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
