/*
 * Builds TorroTiaListViewModel over proxied ProductApi, CartApi, Analytics and MediaPlayerApi.
 * Every ProductApi call records its fifth argument, the filter map, in asked. Each call answers
 * with one text filter "Cor" that holds blue, and with "Cor: Azul" as the selected filter. The
 * test applies blue and idles the main looper so the request runs, then removes the resulting chip
 * and checks the map the next request sends.
 */
package com.norsania.norsania.ui.products.torrotia.list

import analytics.tracking.Analytics
import android.os.Looper
import api.CartApi
import api.ProductApi
import app.campaign3.CampaignProductsUseCase
import app.campaign3.FirebaseConfigUseCase
import app.campaign3.SearchProductsUseCase
import app.catalog.mapper.FilterMapper
import app.filter.FilterResults
import app.filter.SelectedFilter
import app.filter.TextFilter
import app.filter.TextFilterValue
import app.product.mapper.ProductMapper
import app.product.mapper.TorrotiaProductMapper
import app.product.mapper.VariationMapper
import app.quarebex.MediaPlayerApi
import app.torrotia.analytics.TorrotiaAnalytics
import com.norsania.domain.models.product.list.TermType
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.proxy
import torrotia.products.TorrotiaPagingMapper

/** A campaign's product list: the filters sheet's applied-filter chip takes its value out of the next filter request. */
@RunWith(RobolectricTestRunner::class)
class TorrotiaListFiltersTest {

    /**
     * blue's id "f1" matches the TextFilter's id, and "azul" is the value the request sends under
     * the key "color".
     */
    private val blue = TextFilterValue("f1", false, "color", "Cor", "Azul", "azul", 3, false)
    private val asked = mutableListOf<Map<*, *>>()
    private val catalogue = proxy<ProductApi> { _, args ->
        asked += args[4] as Map<*, *>
        Result2.Success(
            FilterResults("", listOf(SelectedFilter("Cor", "Azul", false)), listOf(TextFilter("f1", "Cor", "color", false, true, false, listOf(blue))))
        )
    }

    /**
     * mapOf("brand" to "b1") holds the navigation filters, which the request after a chip's
     * removal still carries.
     */
    private val vm = TorroTiaListViewModel(
        "", "c1", "Campanha", "", TermType.QUERY, mapOf("brand" to "b1"), "",
        CampaignProductsUseCase(catalogue), SearchProductsUseCase(catalogue),
        FirebaseConfigUseCase(proxy<CartApi> { _, _ -> Result2.Success(emptyList<Any>()) }),
        TorrotiaPagingMapper(ProductMapper(VariationMapper())), FilterMapper(),
        TorrotiaAnalytics(proxy<Analytics> { _, _ -> null }, TorrotiaProductMapper()),
        proxy<MediaPlayerApi> { name, _ -> if (name == "getEffects") emptyFlow<Any>() else null },
    )

    @Test
    fun removingAnAppliedChipDropsItsValueAndKeepsTheNavigationFilters() {
        vm.onFilterChanged(blue, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("azul", asked.last()["color"])

        // single requires exactly one applied chip after blue is chosen.
        vm.onRemoveFilter(vm.filterOptionsState.value.appliedFilters.single())
        shadowOf(Looper.getMainLooper()).idle()
        // The whole map is compared, so after the removal only "brand" may remain and "color" must
        // be gone.
        assertEquals(mapOf("brand" to "b1"), asked.last())
        // The filter sheet stays visible after a chip is removed.
        assertEquals(true, vm.filterOptionsState.value.isVisible)
    }
}
