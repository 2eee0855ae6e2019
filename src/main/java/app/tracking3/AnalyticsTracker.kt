/*
 * Turns search-screen callbacks into analytics calls: a top-search term, a product-search channel,
 * an explore screen view for flash sales, and a search-results label. Everything goes through the
 * injected tracker except showMessage, which uses the static AnalyticsDispatcher instead.
 */
package app.tracking3

import analytics.tracking.Analytics
import analytics.tracking.AnalyticsDispatcher
import app.analytics2.ProductSearchEvent
import app.analytics2.ScreenViewExplore
import app.analytics2.SearchResultsEvent
import app.analytics2.TopSearchEvent
import app.search.model.Retailer
import com.norsania.core.model.enums.BusinessType

class AnalyticsTracker(
    private val tracking: Analytics
) : MessageView, SelectionListener {


    override fun showMessage(term: String) {
        AnalyticsDispatcher.trackEvent(TopSearchEvent(term))
    }

    /**
     * TORROTIA maps to channel "3pp"; every other retailer counts as "1pp".
     */
    override fun onItemChosen(type: Retailer) {
        val channel = when(type){
            Retailer.TORROTIA-> "3pp"
            else -> "1pp"
        }
        tracking.trackEvent(ProductSearchEvent(channel))
    }

    /**
     * Here dismissal is recorded as a screen view rather than as an event.
     */
    override fun dismiss() {
        tracking.trackScreenView(
            ScreenViewExplore(
                type = BusinessType.FLASH_SALES
            )
        )
    }

    /**
     * The label is "view" when the search returned results and "noresults" when it did not.
     */
    override fun onToggleChanged(query: String, hasResults: Boolean) {
        tracking.trackEvent(SearchResultsEvent(
            query,
            when(hasResults) {
                true -> "view"
                else -> "noresults"
            }
        ))
    }

    companion object

}
