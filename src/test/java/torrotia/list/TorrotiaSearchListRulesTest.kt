/*
 * Checks the marketplace search list's view model against proxies of its interfaces. The catalogue
 * proxy records each call's name and arguments and always answers with one fixed filter result.
 * The remote config proxy answers with two sort options, and the analytics proxy records each
 * event it is sent. Each test drives the view model, drains the main looper so the work it started
 * has run, then reads its paging or sort state.
 */
package torrotia.list

import analytics.tracking.Analytics
import android.os.Looper
import api.CartApi
import api.ProductApi
import app.analytics2.AnalyticsEvent
import app.campaign3.CampaignProductsUseCase
import app.campaign3.FirebaseConfigUseCase
import app.campaign3.SearchProductsUseCase
import app.catalog.mapper.FilterMapper
import app.filter.FilterResults
import app.filter.SelectedFilter
import app.filter.TextFilterValue
import app.product.mapper.ProductMapper
import app.product.mapper.TorrotiaProductMapper
import app.product.mapper.VariationMapper
import app.quarebex.MediaPlayerApi
import app.tracking.events.ProductAnalyticsTracker
import com.norsania.domain.models.catalog.SortOption
import com.norsania.domain.models.product.list.TermType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProvider
import result.Result2
import testing.proxy
import torrotia.products.TorrotiaPagingMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The marketplace search list: a chosen filter value asks the term's filters with it; sorts come from the remote list. */
@RunWith(RobolectricTestRunner::class)
class TorrotiaSearchListRulesTest {

    private val asked = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Holds the first argument of every analytics call, so its last entry is the most recent event
     * sent.
     */
    private val tracked = mutableListOf<Any?>()
    private val answer = FilterResults("tenis", listOf(SelectedFilter("Azul", "azul", false)), emptyList())
    /**
     * Each recorded entry is a method name with its arguments minus the last one, the continuation
     * a suspend call receives, so assertions compare only the request's own values.
     */
    private val catalogue = proxy<ProductApi> { name, args ->
        asked += name to args.dropLast(1)
        Result2.Success(answer)
    }
    /**
     * The sort options sit at positions 0 and 1; the sort test expects the one at index 0 to be
     * selected before any choice is made.
     */
    private val sorts = listOf(SortOption(position = 0, name = "Relevância", value = "rel"), SortOption(position = 1, name = "Menor preço", value = "asc"))

    /**
     * Built for the term "tenis" as a QUERY, with the campaign and search use cases sharing the
     * one recording catalogue; the media proxy answers getEffects with an empty flow and every
     * other call with null.
     */
    private val vm = TorroTiaProductListViewModel(
        "tenis", TermType.QUERY,
        CampaignProductsUseCase(catalogue), SearchProductsUseCase(catalogue),
        FirebaseConfigUseCase(proxy<CartApi> { _, _ -> Result2.Success(sorts) }),
        TorrotiaPagingMapper(ProductMapper(VariationMapper())), FilterMapper(),
        ProductAnalyticsTracker(proxy<Analytics> { _, args -> tracked += args.firstOrNull(); null }, TorrotiaProductMapper()),
        proxy<MediaPlayerApi> { name, _ -> if (name == "getEffects") emptyFlow<Any>() else null },
        proxy<ResourcesProvider> { _, _ -> "" },
    )

    @Test
    fun aChosenFilterValueAsksTheTermsFiltersWithItsKeyAndShowsTheAnswer() {
        vm.toggleFilterSelection(TextFilterValue("f1", false, "color", "Cor", "Azul", "azul", 3, false), true)
        // Drains the main looper so that any work the selection posted there has finished before
        // the assertions read the state.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one catalogue call is expected: empty strings in the first two slots, then the
        // term, its type and the chosen value keyed by the filter key, so "azul" under "color"
        // rather than the label "Azul".
        assertEquals("validateProduct" to listOf("", "", "tenis", TermType.QUERY, mapOf("color" to "azul")), asked.single())
        assertEquals(true, vm.getPagingParamsState().value.isVisible)
        assertEquals(answer.selectedFilters, vm.getPagingParamsState().value.appliedFilters)
    }

    @Test
    fun theFirstRemoteSortIsTheDefaultAndAnotherChoiceIsTracked() {
        // Starting the screen is what brings in the remote sorts here, and the looper drain lets
        // that load finish.
        vm.onScreenStarted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sorts[0], vm.getSortStateValue().value.selectedOption)
        // The option is chosen by its display name, so the state must end up holding the
        // SortOption at position 1.
        vm.selectSortOption("Menor preço")
        assertEquals(sorts[1], vm.getSortStateValue().value.selectedOption)
        assertEquals("Menor preço", (tracked.last() as AnalyticsEvent).label)
    }

    @Test
    fun aSecondChoiceKeepsItsFilterOptionsWhenTheFirstChoicesAnswerComesLast() {
        // Left open until the test completes it, so the first request is still pending while the
        // second one runs.
        val firstAnswer = CompletableDeferred<Any?>()
        val secondAnswer = FilterResults("tenis", listOf(SelectedFilter("Preto", "preto", false)), emptyList())
        // Counts catalogue calls. The first call starts a coroutine on the caller's continuation
        // (its last argument) and returns the suspension marker, so the caller waits on
        // firstAnswer; every later call answers at once with secondAnswer.
        var calls = 0
        // the first choice's filters are still on their way when the second choice's arrive
        val slowFirst = proxy<ProductApi> { _, args ->
            if (calls++ == 0) (suspend { firstAnswer.await() }).startCoroutineUninterceptedOrReturn(args.last() as Continuation<Any?>)
            else Result2.Success(secondAnswer)
        }
        val list = TorroTiaProductListViewModel(
            "tenis", TermType.QUERY,
            CampaignProductsUseCase(slowFirst), SearchProductsUseCase(slowFirst),
            FirebaseConfigUseCase(proxy<CartApi> { _, _ -> Result2.Success(sorts) }),
            TorrotiaPagingMapper(ProductMapper(VariationMapper())), FilterMapper(),
            ProductAnalyticsTracker(proxy<Analytics> { _, _ -> null }, TorrotiaProductMapper()),
            proxy<MediaPlayerApi> { name, _ -> if (name == "getEffects") emptyFlow<Any>() else null },
            proxy<ResourcesProvider> { _, _ -> "" },
        )
        list.toggleFilterSelection(TextFilterValue("f1", false, "color", "Cor", "Azul", "azul", 3, false), true)
        shadowOf(Looper.getMainLooper()).idle()
        list.toggleFilterSelection(TextFilterValue("f1", false, "color", "Cor", "Preto", "preto", 2, false), true)
        shadowOf(Looper.getMainLooper()).idle()
        // The earlier choice's answer lands only now, after the result of the second choice has
        // already been applied.
        firstAnswer.complete(Result2.Success(answer))
        shadowOf(Looper.getMainLooper()).idle()
        // The later choice's filters must stay applied even though the earlier request finished
        // last.
        assertEquals(secondAnswer.selectedFilters, list.getPagingParamsState().value.appliedFilters)
    }
}
