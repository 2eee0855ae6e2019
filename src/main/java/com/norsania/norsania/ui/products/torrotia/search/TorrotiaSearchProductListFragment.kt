/*
 * Hosts the product search list as a Compose screen inside a fragment and sizes that screen by the
 * window's width class. The view model's events become navigation or basket requests here. Once
 * the view exists, basket delegate events are routed back into the view model, which closes the
 * loop between list actions and basket results.
 */
package com.norsania.norsania.ui.products.torrotia.search

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaListEvent
import app.ui.fragment.setActionBarTitleDefault
import torrotia.list.BaseMvvmFragment
import torrotia.list.TorroTiaProductListViewModel
import torrotia.list.TorrotiaSearchProductListScreen
import javax.inject.Inject
import basket.BasketDelegate
import app.ui3.navigate
import app.resources3.NavigationActions

class TorrotiaSearchProductListFragment :
    BaseMvvmFragment<TorroTiaProductListViewModel, TorrotiaListEvent>() {

    private val showTopBar = true

    @Inject
    lateinit var basketDelegate: BasketDelegate

    override val viewModel: TorroTiaProductListViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        val layoutType = calculateWindowSizeClass(activity as Activity).widthSizeClass
        TorrotiaSearchProductListScreen(
            updateToolbar = this@TorrotiaSearchProductListFragment::showTitledMessage,
            viewModel = viewModel,
            widthSizeClass = layoutType
        )
    }

    /**
     * Passed to the screen as its toolbar callback, so the composable can set the action bar title
     * and subtitle without holding a reference to the fragment.
     */
    private fun showTitledMessage(title: String, subtitle: String) {
        setActionBarTitleDefault(title)
        setActionBarSubtitle(subtitle)
    }

    private fun navigateToBasket() {
        navigate(NavigationActions.toBasketAction())
    }

    private fun navigateToDetail(event: TorrotiaListEvent.NavigateToDetail) {
        // Only the campaign, the product and the promo tag come from the event. The SKU stays null
        // and share origin stays false through the factory defaults.
        navigate(
            ProductDetailNavigation.create(
                event.campaignId,
                event.campaignName,
                event.productId,
                EXTRAPROMOTAGID = event.promoTagId
            )
        )
    }

    /**
     * The when covers every subtype of the sealed event type, so adding a new event subtype needs
     * a new branch here or the code will not compile.
     */
    override fun handleEvent(event: TorrotiaListEvent) {
        when (event) {
            is TorrotiaListEvent.NavigateToDetail -> navigateToDetail(event)
            is TorrotiaListEvent.AddToCart -> basketDelegate.submitRequest(event.request)
            TorrotiaListEvent.NavigateToBasket -> navigateToBasket()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, and before the
        // basket observer is attached.
        viewModel.onScreenStarted()
        basketDelegate.observeEvents(viewModel::onBasketEvent)
    }

    override fun shouldShowTopBar(): Boolean {
        return showTopBar
    }

    companion object
}
