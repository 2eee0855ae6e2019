/*
 * View model exposing paged results for a fixed query, a separate UI state whose title is set to
 * that query, result tracking, and navigation events for clicked search products. The paged flow
 * is cold, so the title update waits until something collects it.
 */
package app.productsearch

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.destination.DeeplinkResolver
import app.product.Product
import app.search.model.SearchProduct
import app.search3.ProductSearchEvent
import app.search3.UIProductSearchState as ProductSearchState
import app.tracking3.SelectionListener
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import product.search.ProductSearch

class ProductSearchViewModel(
    private val query: String,
    getProductsSearchByQueryUseCase: ProductSearch,
    private val deeplinkProcessor: DeeplinkResolver,
    private val productSearchTracking: SelectionListener
) : BaseMvvmViewModel() {

    private val state = UiStateHolder(ProductSearchState())

    // Paged results; every emission refreshes the title with the current query
    private val stateFlow = getProductsSearchByQueryUseCase.search("5.3.0", query)
        .onEach {
            updateState {
                it.copy(title = query)
            }
        }
        .distinctUntilChanged()
        .cachedIn(viewModelScope)

    fun getStateFlow() = stateFlow

    fun getUiState() = state.getState()

    fun onProductClicked(product: Product) {
        // Other Product types are ignored; tracking runs first, so a click counts even when
        // resolve returns null and no Navigate event follows.
        if (product is SearchProduct) {
            productSearchTracking.onItemChosen(product.type)
            deeplinkProcessor
                .resolve(Uri.parse(product.deeplink))
                ?.let { dispatchEvent(ProductSearchEvent.Navigate(it)) }
        }
    }

    fun trackSearchResults(hasItems: Boolean) {
        productSearchTracking.onToggleChanged(query, hasItems)
    }

    /**
     * The parameter shadows the state property, hence this.state.
     */
    fun updateState(state: (ProductSearchState) -> ProductSearchState) {
        this.state.updateState(state)
    }

}
