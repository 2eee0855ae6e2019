/*
 * Runs the explore search home screen. loadHome launches one coroutine that shows loading, reads
 * the searchfy flag, fetches a banner, then loads top searches into UiSearchState. User actions
 * become SearchUiEvent dispatches. Query and term events choose the Searchfy or plain variant from
 * the flag set by the last load, so before the first load they use plain Query.
 */
package app.explore

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.adobe.EnvVarFetcherG
import app.destination.DeeplinkResolver
import logging.Logger2
import app.membership2.Screen
import app.model.ImageBanner
import result.Result2
import app.search.model.SearchTerm
import app.tracking3.MessageView
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.search.SearchUiEvent
import app.ui.search.UISearchState as UiSearchState
import feature.usecase.FetchFeatureUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import product.search.SearchRepositoryLoader

class ExploreViewModel(
    private val getTopSearchesUseCase: SearchRepositoryLoader,
    private val getImageBannerByFeatureUseCase: FetchFeatureUseCase,
    private val isSearchfyEnabledUseCase: EnvVarFetcherG,
    private val deeplinkProcessor: DeeplinkResolver,
    private val exploreTracking: MessageView
) : BaseMvvmViewModel() {

    private val state = UiStateHolder(UiSearchState())
    /**
     * Written only by checkSearchfyEnabled and read by onSearchQuery and onItemClicked; it stays
     * false until loadHome has run that step.
     */
    private var searchfyEnabled = false

    fun getState(): StateFlow<UiSearchState> = state.state

    /**
     * The lambda receives the current state as receiver and returns the new one, usually a copy
     * made with the private helpers below.
     */
    fun updateState(state: UiSearchState.() -> UiSearchState) = this.state.updateState(state)

    private fun UiSearchState.hideLoading() = copy(isLoading = false)

    private fun UiSearchState.showLoading() = copy(isLoading = true)

    private fun UiSearchState.banner(banner: ImageBanner) = copy(banner = banner)

    /**
     * Also clears loading, so the success path needs no separate hideLoading call.
     */
    private fun UiSearchState.withTopSearches(terms: List<SearchTerm>) =
        copy(isLoading = false, topSearches = terms)

    /**
     * A null from getOrNull maps to false, so the plain Query events are used.
     */
    private suspend fun checkSearchfyEnabled() {
        isSearchfyEnabledUseCase.fetch()
            .getOrNull().also { searchfyEnabled = it ?: false }
    }

    private suspend fun fetchImageBanner() {
        // Failure only logs: the previous banner stays in state and loading continues with the
        // next step.
        when (val result = getImageBannerByFeatureUseCase(Screen.SearchMedia)) {
            is Result2.Success -> updateState { banner(result.value) }
            is Result2.Failure -> Logger2.error("Error retrieving Search Media Banner: ${result.error}")
        }
    }

    fun onBannerClicked(banner: ImageBanner) {
        // An empty URL does nothing; a non-empty one that resolve maps to null is reported as an
        // IllegalArgumentException and no event is dispatched.
        banner.url.takeIf(String::isNotEmpty)?.let { link ->
            deeplinkProcessor.resolve(Uri.parse(link))?.let { target ->
                dispatchEvent(SearchUiEvent.BannerClicked(target))
            } ?: Logger2.report(IllegalArgumentException("Received unhandled banner deeplink: $link"))
        }
    }

    fun onSearchQuery(query: String) {
        val event = if (searchfyEnabled) SearchUiEvent.SearchfyQuery(query) else SearchUiEvent.Query(query)
        dispatchEvent(event)
    }

    fun onItemClicked(item: SearchTerm) {
        // The term is tracked before the query event is dispatched.
        exploreTracking.showMessage(item.term)
        val event =
            if (searchfyEnabled) SearchUiEvent.SearchfyQuery(item.term) else SearchUiEvent.Query(item.term)
        dispatchEvent(event)
    }

    fun loadHome() {
        exploreTracking.dismiss()
        viewModelScope.launch {
            updateState { showLoading() }
            // The steps run in sequence inside one coroutine, so the flag is set before the
            // searches load, and a failed banner does not stop the top searches.
            checkSearchfyEnabled()
            fetchImageBanner()
            when (val resultSearches = getTopSearchesUseCase.load()) {
                is Result2.Success -> updateState { withTopSearches(resultSearches.value) }
                is Result2.Failure -> {
                    // Needed because only withTopSearches clears loading on the success path.
                    updateState { hideLoading() }
                    showError(resultSearches.error)
                }
            }
        }
    }
}
