package com.norsania.norsania.utils

import android.content.Context
import android.webkit.WebView
import com.norsania.norsania.model.domain.DomainData

/**
 * Workaround to fix the lack of language applied on the web components
 *
 * - Usage:
 *
 *      private val webViewLocaleHelper = WebViewLocaleHelper(activity)
 *      ...
 *      webViewLocaleHelper.implementWorkaround()
 *
 */
class WebViewLocaleHelper(private val context: Context) {

    private var requireWorkaround = true

    fun implementWorkaround() {
        // Runs at most once per helper instance.
        if (requireWorkaround) {
            requireWorkaround = false
            // The throwaway WebView must be created before the locale is reapplied, so the refresh
            // overrides what its creation changed.
            WebView(context).destroy()
            DomainData.Instance.refreshLocale(context)
        }
    }
}
