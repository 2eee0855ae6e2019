/*
 * Shows paged product search results in a two-column grid and reacts to the paging adapter's load
 * states. In onViewCreated the recycler gets a ProductAdapter whose item clicks go to the view
 * model, and the view model's title drives the action bar. Load-state emissions switch between the
 * list, spinner, empty view and error view and report tracking. Each paging snapshot from the view
 * model is submitted to the adapter. Events the base class leaves unhandled arrive in
 * onUnhandledEvent and open either a web view activity or one of the two product detail
 * destinations.
 */
package com.norsania.norsania.ui.search.productsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.destination.DeeplinkTarget
import app.destination.Destination
import app.destination.NavigationTarget
import app.price.CurrencyFormatter
import app.productlist.ProductAdapter
import com.norsania.norsania.ui.search.productsearch.ProductSearchHiltFragment as BaseMvvmFragment
import app.productsearch.ProductSearchViewModel
import app.search3.ProductSearchEvent
import app.search3.UIProductSearchState as ProductSearchState
import events.UiEvent
import app.ui.fragment.setActionBarTitleDefault
import app.ui3.launchCollect
import app.ui3.navigate
import app.ui5.hide
import app.ui5.show
import androidx.paging.map
import com.norsania.br.R
import com.norsania.norsania.databinding.FragmentProductSearchResultsBinding
import com.norsania.norsania.ui.marketplace.webview.VtexWebViewActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductSearchResultsFragment : BaseMvvmFragment<
    FragmentProductSearchResultsBinding,
    ProductSearchViewModel,
    ProductSearchEvent
>() {

    override val bindingInflater: (LayoutInflater) -> FragmentProductSearchResultsBinding
        get() = FragmentProductSearchResultsBinding::inflate

    override val viewModel: ProductSearchViewModel by viewModels()

    // Must be assigned before onViewCreated: the lazy adapter reads it on first access in
    // setupRecycler, and reading an unset lateinit property throws there.
    lateinit var priceMapper: CurrencyFormatter

    private val adapter by lazy { ProductAdapter(priceMapper) { product -> viewModel.onProductClicked(product) } }

    private val noConnectionIcons = listOf(
        R.drawable.ic_no_connection_1,
        R.drawable.ic_no_connection_2,
        R.drawable.ic_no_connection_3,
        R.drawable.ic_no_connection_4,
        R.drawable.ic_no_connection_5
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindUiState(viewModel.getUiState())
        observeLoadStates()
        observePagingProducts()
    }

    private fun setupViews() {
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.productsRecycler.adapter = adapter

        binding.productsRecycler.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )
    }

    private fun bindUiState(uiState: StateFlow<ProductSearchState>) {
        uiState.collectFlow(
            mapf = { it.title },
            body = ::setToolbarTitle
        )
    }

    private fun observeLoadStates() {
        // Screen state comes only from the source refresh state; append and prepend states are not
        // read. For example, refresh NotLoading with zero items makes both isEmpty and isContent
        // true, so the recycler stays visible but empty, the empty view shows and tracking reports
        // false. Refresh Error hides the recycler and spinner, shows the error view and reports
        // false.
        launchCollect(adapter.loadStateFlow) { loadState ->
            val isEmpty =
                loadState.source.refresh is LoadState.NotLoading &&
                    adapter.itemCount == 0

            val isLoading =
                loadState.source.refresh is LoadState.Loading

            val isContent =
                loadState.source.refresh is LoadState.NotLoading

            val isError =
                loadState.source.refresh is LoadState.Error

            // This runs for every load-state emission, not once per search; nothing is tracked
            // while refresh is loading, and results tracking can still fire several times.
            if (!isLoading) {
                viewModel.trackSearchResults(
                    isContent && !isEmpty
                )
            }

            binding.productsRecycler.isVisible = isContent
            binding.progressBar.isVisible = isLoading

            showEmptyState(isEmpty)
            showErrorState(isError)
        }
    }

    // Showing the empty view hides the error container, and showErrorState hides the empty group;
    // since isEmpty needs NotLoading and isError needs Error, at most one view is shown per
    // emission.
    private fun showEmptyState(isVisible: Boolean) =
        binding.run {
            if (isVisible) {
                offline.container.hide()
                // The message reads the title from the UI state at the moment the list turns
                // empty.
                emptyText.text = getString(
                    R.string.product_search_empty_text,
                    viewModel.getUiState().value.title
                )
                emptyViewGroup.show()
            } else {
                emptyViewGroup.hide()
            }
        }

    private fun showErrorState(isVisible: Boolean) =
        binding.run {
            if (isVisible) {
                emptyViewGroup.hide()
                offline.run {
                    offlineTitleView.text = getString(R.string.product_search_error_text_title)
                    offlineMessageView.text = getString(R.string.product_search_error_text)
                    // One of the five no-connection drawables is picked at random each time the
                    // error shows; if loading it returns null, the previous image stays.
                    AppCompatResources.getDrawable(
                        requireContext(),
                        noConnectionIcons.random()
                    )?.let { image ->
                        offline.offlineImageView.setImageDrawable(image)
                    }
                    // Retry asks the paging adapter to repeat failed loads; the listener is set
                    // again on every error emission.
                    retryButton.setOnClickListener { adapter.retry() }
                    container.show()
                }
            } else {
                offline.container.hide()
            }
        }

    private fun observePagingProducts() {
        launchCollect(
            flow = viewModel.getStateFlow(),
            body = { pagingProducts ->
                lifecycleScope.launch {
                    adapter.submitData(pagingProducts.map { it })
                }
            }
        )
    }

    override fun onUnhandledEvent(event: UiEvent) {
        // Only Navigate events are acted on; any other unhandled event is dropped.
        when (event) {
            is ProductSearchEvent.Navigate -> handleDeeplink(event.target)
        }
    }

    private fun handleDeeplink(deeplink: NavigationTarget) {
        // URL targets open in a web view activity, and the two product detail targets go through
        // the navigation directions with share origin left false. The flashsale screen also gets
        // the catalog flag as false, and any other target is ignored.
        when (deeplink) {
            is DeeplinkTarget.TorrotiaUrl -> {
                startActivity(
                    VtexWebViewActivity.createIntent(
                        context = requireContext(),
                        url = deeplink.url
                    )
                )
            }

            is DeeplinkTarget.ProductDetail -> {
                navigate(
                    ProductSearchDirections.toTorrotiaProductDetail(
                        EXTRACAMPAIGNID = deeplink.campaignId,
                        EXTRACAMPAIGNNAME = deeplink.campaignName,
                        EXTRAPRODUCTID = deeplink.productId,
                        EXTRASKUID = deeplink.skuId
                    )
                )
            }

            is Destination.ProductDetails -> {
                navigate(
                    ProductSearchDirections.toFlashsaleProductDetail(
                        EXTRAPRODUCTID = deeplink.productId.toString(),
                        EXTRACOMESFROMCATALOG = false
                    )
                )
            }

            else -> Unit
        }
    }

    // The search title is inserted into a format string resource rather than shown as is.
    private fun setToolbarTitle(title: String) =
        setActionBarTitleDefault(
            getString(
                R.string.product_search_title,
                title
            )
        )

    companion object
}
