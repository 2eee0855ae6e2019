/*
 * Shows the flashsale campaign product list as a Compose screen inside a fragment. Screen renders
 * the list from the view model and the window width class, and passes a callback that sets the
 * action bar title and subtitle. View-model events reach onEvent, which either navigates with the
 * command held by a FlashsaleNavigation or hands a request to the basket delegate. onViewCreated
 * sets up the view model and sends basket events back to it.
 */
package com.norsania.norsania.ui.products.flashsale.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import basket.BasketDelegate
import productlist.MvvmFragment
import app.flashsale3.FlashsaleProductListCampaignScreen as ProductListScreen
import app.ui3.navigate
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import app.ui.fragment.setActionBarTitleDefault

class FlashsaleProductListCampaignFragment : MvvmFragment<FlashsaleProductListCampaignViewModel, FlashsaleListEvent>() {

    override val viewModel by viewModels<FlashsaleProductListCampaignViewModel>()

    override val isTopBarEnabled = true

    /**
     * This must be assigned before onViewCreated runs, since it is read there and in onEvent.
     * Reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var basketDelegate: BasketDelegate

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        // The cast throws if the fragment is not attached, because activity is then null.
        // calculateWindowSizeClass is composable, so the width class updates when the window size
        // changes.
        val windowSizeClass = calculateWindowSizeClass(activity as Activity)
        ProductListScreen(
            { title, subtitle ->
                setActionBarTitleDefault(title)
                setActionBarSubtitle(subtitle)
            },
            viewModel, windowSizeClass.widthSizeClass
        )
    }

    private fun handleNavigation(navigation: FlashsaleNavigation) {
        navigate(navigation.directions)
    }

    override fun onEvent(event: FlashsaleListEvent) {
        when (event) {
            is FlashsaleListEvent.Navigate -> handleNavigation(event.navigation)
            is FlashsaleListEvent.ShowBriteRiaMessage -> basketDelegate.submitRequest(event.request)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setupViewModel()
        setActionBarElevation(0f)
        // The method reference sends every basket event to the view model, which may in turn emit
        // FlashsaleListEvent values back to onEvent.
        basketDelegate.observeEvents(viewModel::onBasketEvent)
    }

    companion object
}
