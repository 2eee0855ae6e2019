/*
 * Hosts the flash sale product detail screen in Compose and turns the view model's events into
 * Android actions. When the view is created, it starts the flash sale load, installs a back
 * handler and routes basket delegate events back into the view model. Each resume refetches the
 * size guide. Events fan out to the browser, the basket delegate, the share sheet or navigation,
 * and navigation is split again by FlashsaleDetailNavigation case.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import basket.BasketDelegate
import browser.UrlLauncher
import com.norsania.br.R
import flashsale.BaseMvvmFragment
import app.flashsale.detail.FlashsaleProductDetailScreenRedesign as FlashsaleProductDetailRedesignScreen
import app.flashsale.detail.FlashsaleProductDetailScreen
import javax.inject.Inject
import app.ui3.navigateSafe
import app.ui.fragment.setActionBarTitleDefault

class FlashsaleProductDetailFragment :
    BaseMvvmFragment<FlashSaleDetailViewModel, FlashsaleDetailEvent>() {

    @Inject
    lateinit var basketDelegate: BasketDelegate

    override val isNavigable: Boolean = true

    override val viewModel: FlashSaleDetailViewModel by viewModels()

    @Composable
    override fun Screen() {
        // State is collected with lifecycle awareness, so updates pause while the fragment is
        // below STARTED, and each new state re-picks the layout below.
        val state by viewModel.getState().collectAsStateWithLifecycle()
        val redesignEnabled = state.isRedesignEnabled
        when (redesignEnabled) {
            true -> {
                // The redesign ignores the subtitle, so only the title reaches the action bar; the
                // older screen sets both.
                FlashsaleProductDetailRedesignScreen(
                    Modifier,
                    { title, _ -> setActionBarTitleDefault(title) },
                    viewModel
                )
            }

            false -> {
                FlashsaleProductDetailScreen(
                    Modifier,
                    { title, subtitle ->
                        setActionBarTitleDefault(title)
                        setActionBarSubtitle(subtitle)
                    },
                    viewModel
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the basket or the browser, so the size
        // guide is refreshed each time the screen comes back.
        viewModel.fetchSizeGuide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called whenever the view is created, so returning to this fragment from the back stack
        // starts the load again.
        viewModel.loadFlashSale()
        // Passing the fragment as lifecycle owner ties the callback to it: it is active only while
        // this fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { findNavController().navigateUp() }
        // AddToCart hands requests to the delegate, and the delegate's outcomes go back into the
        // view model through handleEvent rather than to this fragment.
        basketDelegate.observeEvents(viewModel::handleEvent)
    }

    override fun handleEvent(event: FlashsaleDetailEvent) {
        when (event) {
            is FlashsaleDetailEvent.ShowWebView -> openInBrowser(event.uri)
            is FlashsaleDetailEvent.AddToCart -> basketDelegate.submitRequest(event.request)
            is FlashsaleDetailEvent.NavigateTo -> handleNavigation(event.navigation)
            is FlashsaleDetailEvent.ShareProduct -> shareProduct(event)
        }
    }

    private fun handleNavigation(navigation: FlashsaleDetailNavigation) {
        when (navigation) {
            is FlashsaleDetailNavigation.Basket -> {
                // Builds the basket command fresh through the directions object instead of reading
                // the case's stored destination; both come from
                // NavigationActions.toBasketAction().
                navigateSafe(FlashsaleDetailDirections.toBasket())
            }

            is FlashsaleDetailNavigation.Back -> {
                findNavController().navigateUp()
            }

            is FlashsaleDetailNavigation.ExpiredProduct -> {
                // Uses the command stored in the case, which for ExpiredProduct carries
                // ExpiredType.Product.
                navigateTo(navigation = navigation)
            }
        }
    }

    private fun navigateTo(navigation: FlashsaleDetailNavigation) {
        // A case without a destination, such as Back, does nothing here.
        navigation.destination?.let { navigateSafe(it) }
    }

    private fun openInBrowser(uri: Uri) {
        UrlLauncher.open(requireActivity(), uri)
    }

    private fun shareProduct(event: FlashsaleDetailEvent.ShareProduct) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.content_sharing_body, event.productName)} ${event.link}"
        )
        // The image goes as a content stream alongside the text, and the read flag lets the
        // receiving app open that URI.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, event.imageUri)
        sharingIntent.type = "image/*"
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Wrapping the intent in a chooser shows the app picker every time instead of reusing a
        // default share target.
        startActivity(
            Intent.createChooser(
                sharingIntent,
                getString(R.string.share_dialog_title)
            )
        )
    }

    companion object {
        /** For the older host activity: the product id goes in as the argument the view model's module reads. */
        @JvmStatic
        fun newInstance(productId: String): FlashsaleProductDetailFragment = FlashsaleProductDetailFragment().apply {
            arguments = Bundle().apply { putString("EXTRA_PRODUCT_ID", productId) }
        }
    }
}
