/*
 * Hosts the Compose product list inside a fragment and connects the view model's events to
 * navigation and the basket. Screen draws the list according to the window width class,
 * handleEvent routes each list event to the detail screen, the basket screen, or a basket
 * submission, and onViewCreated starts the view model and sends basket events back to it.
 */
package com.norsania.norsania.ui.products.torrotia.list

import app.resources3.NavigationActions
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import torrotia.BaseTorrotiaFragment
import app.torrotia.TorrotiaProductListScreen
import basket.BasketDelegate
import javax.inject.Inject
import app.ui3.navigate
import app.ui.fragment.setActionBarTitleDefault as setTitleDefault

class TorrotiaProductListFragment : BaseTorrotiaFragment<TorroTiaListViewModel, TorrotiaListEvent>() {

    override val hasBackButton = true
    override val viewModel by viewModels<TorroTiaListViewModel>()
    @Inject
    lateinit var basketDelegate: BasketDelegate

    companion object

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        // The width size class lets the list screen adapt its layout, and setTitles is passed in
        // so the screen can set the action bar title and subtitle.
        val windowSizeClass = calculateWindowSizeClass(activity as Activity)
        TorrotiaProductListScreen(::setTitles, viewModel, windowSizeClass.widthSizeClass)
    }

    private fun setTitles(title: String, subtitle: String) {
        setTitleDefault(title)
        setSubtitle(subtitle)
    }

    private fun navigateToBasket() {
        navigate(NavigationActions.toBasketAction())
    }

    /**
     * Only the campaign, campaign name, product and promo tag are passed, so the detail screen
     * receives the default null SKU and a false share-origin flag.
     */
    private fun navigateToProductDetail(event: TorrotiaListEvent.NavigateToDetail) {
        navigate(
            TorrotiaProductListDirections.create(
                EXTRACAMPAIGNID = event.campaignId,
                EXTRACAMPAIGNNAME = event.campaignName,
                EXTRAPRODUCTID = event.productId,
                EXTRAPROMOTAGID = event.promoTagId,
            ),
        )
    }

    /**
     * The when is used as an expression, so it must cover every event type, and any new list event
     * must be handled here.
     */
    override fun handleEvent(event: TorrotiaListEvent) = when (event) {
        is TorrotiaListEvent.NavigateToDetail -> navigateToProductDetail(event)
        is TorrotiaListEvent.AddToCart -> basketDelegate.submitRequest(event.request)
        TorrotiaListEvent.NavigateToBasket -> navigateToBasket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onStart()
        basketDelegate.observeEvents(viewModel::onBasketEvent)
    }
}
