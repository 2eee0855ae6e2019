/*
 * Opens a delivered order's tracking link from My account's orders list. It checks through the
 * activity's NavHostFragment that the web-view destination is current, and through Robolectric's
 * WebView shadow that the link was loaded.
 */
package com.norsania.norsania.ui.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.orders.activity.OrdersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.tap
import testing.myAccountScreen

/** The web view from the app's start: a delivered order's tracking link (the carrier's page) opens in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    /**
     * Searches the view tree depth first and returns the first WebView met, or null when no view
     * below is one.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anOrdersTrackingLinkOpensInTheWebView() {
        val orders = myAccountScreen(backend, "Meus pedidos", OrdersActivity::class.java)
        tap(orders, "Verão Azul")
        tap(orders, "https://carrier.example/rastreio/3001")

        val host = orders.supportFragmentManager.findFragmentById(com.norsania.norsania.R.id.fragment_nav_container) as NavHostFragment
        assertEquals(R.id.webViewFragment, host.navController.currentDestination?.id)
        // The shadow records the last URL given to the WebView, so this checks the link reached
        // the view itself; the !! fails the test if the tree holds no WebView.
        assertEquals("https://carrier.example/rastreio/3001", shadowOf(webView(orders.window.decorView)!!).lastLoadedUrl)
    }
}
