/*
 * Checks two paths of ProductSearchViewModel: a product click and the result-count report. It uses
 * a real DeeplinkResolver and two collaborators built with java.lang.reflect.Proxy. The
 * SelectionListener proxy appends each call's method name and then its arguments to one flat list.
 * The ReportApi proxy throws on any call, so the test fails if the search API is used. Events are
 * collected from eventFlow on Dispatchers.Main.immediate, and collection starts before the click.
 */
package app.productsearch

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.ReportApi
import app.deeplink3.StorefrontDeeplinkProcessor
import app.deeplink3.TorrotiaDeeplinkProcessor
import app.destination.DeeplinkResolver
import app.destination.Destination
import app.search.model.Retailer
import app.search.model.SearchProduct
import app.search3.ProductSearchEvent
import app.tracking3.SelectionListener
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.search.ProductSearch
import java.lang.reflect.Proxy

/** Search results: a chosen product is tracked by its retailer and opens where its deeplink leads; the result count is reported. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchViewModelTest {

    private val tracked = mutableListOf<Any?>()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The reflection proxy passes null args for methods without parameters, so orEmpty stops those
     * calls from throwing.
     */
    private val tracking = Proxy.newProxyInstance(SelectionListener::class.java.classLoader, arrayOf(SelectionListener::class.java)) { _, m, args ->
        tracked.addAll(listOf(m.name) + args.orEmpty()); null
    } as SelectionListener
    private val search = Proxy.newProxyInstance(ReportApi::class.java.classLoader, arrayOf(ReportApi::class.java)) { _, m, _ -> error(m.name) } as ReportApi

    /**
     * The first argument is the search term, which shows up again in the tracked toggle call.
     */
    private val vm = ProductSearchViewModel(
        "vestido", ProductSearch(search),
        DeeplinkResolver(StorefrontDeeplinkProcessor(context), TorrotiaDeeplinkProcessor(context)), tracking
    )

    @Test
    fun aChosenProductIsTrackedAndOpensItsDeeplink() {
        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.eventFlow.collect { events += it } }
        // The query section=basket in the deeplink must resolve to Destination.Basket.
        vm.onProductClicked(SearchProduct(id = "9", type = Retailer.TORROTIA, deeplink = "exampleshop://open?section=basket"))
        vm.trackSearchResults(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The scope is cancelled after idle() so the collector stops before the lists are
        // compared.
        scope.cancel()
        assertEquals(listOf<UiEvent>(ProductSearchEvent.Navigate(Destination.Basket)), events)
        // The flat record holds onItemChosen with the product's retailer, then onToggleChanged
        // with the search term and the false passed to trackSearchResults.
        assertEquals(listOf("onItemChosen", Retailer.TORROTIA, "onToggleChanged", "vestido", false), tracked)
    }
}
