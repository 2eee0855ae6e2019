/*
 * Records which cart choice the user made on the marketplace warning. Each action refreshes the
 * basket, then sends an analytics event carrying the returned business type, then dispatches a
 * matching event for the view to react to. The refresh must come first because the tracked event
 * needs its result.
 */
package marketplace.warning

import analytics.tracking.Analytics
import app.analytics2.EndPurchase1PEvent
import app.analytics2.NewSearch3PEvent
import app.marketplace.ui.UIMarketPlaceWarningState as MarketPlaceWarningState
import app.marketplace.ui.MarketplaceWarningEvent
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel

class CartChoiceViewModel(private val getBasketBusinessTypeUseCase: app.basket8.RefreshBasket, private val tracker: Analytics): BaseMvvmViewModel(){
    private val businessTypeState = UiStateHolder( MarketPlaceWarningState())

    fun finishCart(){
        launchBlock {
            // If this call throws, the lines after it in the block don't run, so the choice is
            // neither tracked nor dispatched.
            val businessType = getBasketBusinessTypeUseCase.refresh()
            tracker.trackEvent(EndPurchase1PEvent( businessType ))
            dispatchEvent(MarketplaceWarningEvent.FinishCart)
        }
    }

    fun createNewCart(){
        launchBlock {
            val businessType = getBasketBusinessTypeUseCase.refresh()
            tracker.trackEvent(NewSearch3PEvent( businessType ))
            dispatchEvent(MarketplaceWarningEvent.CreateNewCart)
        }
    }
}
