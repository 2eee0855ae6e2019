/*
 * Hosts the flash-sale catalog Compose screen and relays its view model's effects to navigation
 * and the basket. Once the view exists, onViewCreated starts the view model and forwards basket
 * events to viewModel.onEvent. The view model then emits FlashsaleEffect values that onEffect
 * sends either to Navigator or to basketDelegate. Screen feeds the composable the window width
 * class and a callback that sets the action bar title and subtitle.
 */
package com.norsania.norsania.ui.products.flashsale.catalog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.flashsale.BaseMvvmFragment
import app.flashsale.FlashsaleProductListCatalogScreen
import app.ui.fragment.setActionBarTitleDefault
import navigation.Navigator
import basket.BasketDelegate
import javax.inject.Inject

/**
 * Flashsale catalog product list fragment.
 */
class FlashsaleProductListCatalogFragment :
    BaseMvvmFragment<FlashsaleCatalogViewModel, FlashsaleEffect>() {

    /**
     * This is the fixed value that isActionBarHidden returns.
     */
    private val showsToolbar = true

    @Inject
    lateinit var basketDelegate: BasketDelegate

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        // The non-null cast fails when activity is null, so Screen must only run while the
        // fragment is attached.
        val windowSizeClass = calculateWindowSizeClass(activity as Activity)
        // Keying remember on the fragment keeps the same lambda across recompositions, so
        // updateToolbar stays stable for the composable.
        val setTitles = remember(this) {
            { title: String, subtitle: String ->
                setActionBarTitleDefault(title)
                setActionBarSubtitle(subtitle)
            }
        }
        FlashsaleProductListCatalogScreen(
            updateToolbar = setTitles,
            viewModel = viewModel,
            widthSizeClass = windowSizeClass.widthSizeClass
        )
    }

    /**
     * Unwraps the NavigationCommand held by a Navigation value and hands it to Navigator together
     * with this fragment.
     */
    private fun navigateTo(destination: Navigation) = Navigator.navigate(
        this,
        directions = destination.destination,
    )

    /**
     * Navigate effects move to another screen, and ShowBriteRiaDialog effects pass their request
     * to the basket delegate.
     */
    override fun onEffect(event: FlashsaleEffect) {
        when (event) {
            is FlashsaleEffect.Navigate -> navigateTo(event.navigation)
            is FlashsaleEffect.ShowBriteRiaDialog -> basketDelegate.submitRequest(event.request)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is started before basket events are hooked up to it.
        viewModel.onStart()
        basketDelegate.observeEvents(viewModel::onEvent)
    }

    companion object {}

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    override val viewModel: FlashsaleCatalogViewModel by viewModels()

    override fun isActionBarHidden(): Boolean = showsToolbar
}
