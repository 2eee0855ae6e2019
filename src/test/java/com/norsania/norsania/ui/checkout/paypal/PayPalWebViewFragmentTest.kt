package com.norsania.norsania.ui.checkout.paypal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.norsania.norsania.R
import com.norsania.norsania.model.basket.BasketData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paypalwebview.PayPalWebViewClient
import testing.settle

/** The PayPal page of the checkout graph: it opens the basket's PayPal URL; the shop's confirmation page ends it paid, the summary page cancelled. */
@RunWith(RobolectricTestRunner::class)
class PayPalWebViewFragmentTest {

    @After
    fun clear() = BasketData.sharedInstance().setPaypalURL(null)

    @Test
    fun opensTheBasketsPayPalPage() {
        BasketData.sharedInstance().setPaypalURL("https://www.paypal.com/checkoutnow?token=EC-1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PayPalWebViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://www.paypal.com/checkoutnow?token=EC-1", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theShopsPagesEndThePayment() {
        val paid = mutableListOf<String>()
        var cancelled = 0
        val client = PayPalWebViewClient(onSuccess = { paid += it }, onCancel = { cancelled++ }, onPageLoading = {})
        val view = WebView(Robolectric.buildActivity(FragmentActivity::class.java).get())
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://shop.example/mycart/confirmation?og=77")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://shop.example/mycart/summary")))
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://www.paypal.com/review")))
        assertEquals(listOf("https://shop.example/mycart/confirmation?og=77"), paid)
        assertEquals(1, cancelled)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
