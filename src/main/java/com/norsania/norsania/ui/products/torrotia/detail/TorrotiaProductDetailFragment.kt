/*
 * Shows a product detail screen whose Compose content picks the redesigned or legacy layout from
 * the view model's state and passes the window width class to either one. The view model loads all
 * details when the view is created and reloads the product on every resume. Events that reach
 * handleEvent become navigation, basket submissions, share intents or a browser launch. Basket
 * events from the delegate are fed back into the view model.
 */
package com.norsania.norsania.ui.products.torrotia.detail

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.fragment.setActionBarTitleDefault
import basket.BasketDelegate
import torrotia.BaseMvvmFragment
import app.torrotia.productdetail.TorrotiaProductDetailScreen as ProductDetailScreenLegacy
import app.torrotia.productdetail.TorrotiaProductDetailScreenRedesign as ProductDetailScreenRedesign
import browser.UrlLauncher
import com.norsania.br.R
import navigation.navigateTo
import app.resources3.NavigationActions

class TorrotiaProductDetailFragment :
    BaseMvvmFragment<TorrotiaProductDetailViewModel, ProductDetailEvent>() {

    override val viewModel by viewModels<TorrotiaProductDetailViewModel>()
    /**
     * Must be assigned before onViewCreated, since reading an unset lateinit property there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basketDelegate: BasketDelegate
    override val showActionBar = true

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        val windowSizeClass = calculateWindowSizeClass(activity as Activity)
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // The state is collected with lifecycle awareness, so a change to this flag swaps the
        // layout. The redesign gets a title-only toolbar callback and the legacy layout gets title
        // plus subtitle.
        if (uiState.isRedesignEnabled) {
            ProductDetailScreenRedesign(
                updateToolbar = ::showTitle,
                viewModel = viewModel,
                widthSizeClass = windowSizeClass.widthSizeClass
            )
        } else {
            ProductDetailScreenLegacy(
                updateToolbar = ::showTitleAndSubtitle,
                viewModel = viewModel,
                widthSizeClass = windowSizeClass.widthSizeClass
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated. Returning from
        // another screen refreshes the product, while the full detail load runs once per created
        // view.
        viewModel.loadProductOnly()

    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadAllDetails()
        // Registered with the view's lifecycle as owner, so back navigates up only while the
        // fragment is at least started and the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // Routes the delegate's basket events into the view model, which closes the loop started
        // when AddToCart submits a request below.
        basketDelegate.observeEvents(viewModel::onBasketEvent)
    }

    override fun handleEvent(event: ProductDetailEvent) {
        when (event) {
            is ProductDetailEvent.NavigateToBasket -> navigateToBasket()
            is ProductDetailEvent.AddToCart -> basketDelegate.submitRequest(event.request)
            is ProductDetailEvent.NavigateToDetail -> {
                navigateToProduct(
                    event.campaignId,
                    event.campaignName,
                    event.productId,
                    event.skuId
                )
            }

            is ProductDetailEvent.ShareProduct -> shareContent(event)
            is ProductDetailEvent.NavigateToWebview -> openUri(event.uri)

        }
    }

    private fun showTitle(title: String, subtitle: String) {
        // subtitle is ignored, so the redesigned layout shows only a title in the action bar.
        setActionBarTitleDefault(title)
    }

    private fun showTitleAndSubtitle(title: String, subtitle: String) {
        setActionBarTitleDefault(title)
        setActionBarSubtitle(subtitle)
    }

    private fun navigateToBasket() {
        navigateTo(NavigationActions.toBasketAction())
    }

    private fun navigateToProduct(
        campaignId: String,
        campaignName: String,
        productId: String,
        skuId: String?
    ) {
        // A null skuId is passed through unchanged into the destination's arguments.
        navigateTo(
            TorrotiaProductDetailDirections.create(
                EXTRACAMPAIGNID = campaignId,
                EXTRACAMPAIGNNAME = campaignName,
                EXTRAPRODUCTID = productId,
                EXTRASKUID = skuId
            )
        )
    }

    private fun openUri(uri: Uri) {
        UrlLauncher.open(requireActivity(), uri)
    }

    private fun shareContent(event: ProductDetailEvent.ShareProduct) {
        val sendIntent = android.content.Intent()
        sendIntent.action = android.content.Intent.ACTION_SEND
        sendIntent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            "${getString(
                R.string.content_sharing_body,
                event.productName
            )} ${event.link}"
        )
        // The image is sent as a stream with a wildcard image type, and the read-grant flag lets
        // the receiving app open imageUri.
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, event.imageUri)
        sendIntent.type = "image/*"
        sendIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser shows the app picker with the share title every time instead of going to a
        // default target.
        startActivity(
            android.content.Intent.createChooser(
                sendIntent,
                getString(com.norsania.br.R.string.share_dialog_title)
            )
        )
    }

    companion object

}
