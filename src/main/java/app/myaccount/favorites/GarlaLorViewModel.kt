/*
 * Backs the favorite-brands screen: one UiStateHolder carries the list, the loading flag and two
 * sheet messages, and exposes them read-only as uiState. Loading starts with retrieveGarlaLor,
 * which calls loadCheckout and, only if that succeeds, loadCart, whose result fills both
 * brandsList and the state list. Deleting takes two calls in order. onBrandDeletionRequested
 * stores pendingBrand and opens the confirmation message sheet, then prepareDeleteMode closes that
 * sheet and deletes that brand. Any failure goes to showError from the delegate.
 */
package app.myaccount.favorites

import app.bottomsheet.message.MessageState
import brands.FavoriteBrand
import app.errors.ApiError
import errorsheet.ErrorBottomSheetDelegate
import app.myaccount.favorites.state.GarlaLorState
import result.Result2 as Result
import app.search.CartDataSource
import app.search.CheckoutDataSource
import app.search.DetailDataSource
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Error display comes from the delegate, so showError is available without its own
 * implementation here.
 */
class GarlaLorViewModel(
    private val retrieveGarlaLorUseCase: CheckoutDataSource,
    private val getGarlaLorUseCase: CartDataSource,
    private val deleteFavoriteBrandUseCase: DetailDataSource,
    errorBottomSheetDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate {

    private val store = UiStateHolder(GarlaLorState())
    /**
     * Local copy of the last loaded brands. Deletions filter this copy instead of reloading, so it
     * must stay in step with the state list.
     */
    private var brandsList: List<FavoriteBrand> = emptyList()

    // Brand waiting for the user to confirm its deletion.
    private var pendingBrand: FavoriteBrand? = null

    val uiState: StateFlow<GarlaLorState>
        get() = store.state

    fun updateState(state: (GarlaLorState) -> GarlaLorState) {
        store.update(state)
    }

    private fun updateMessage(transform: (MessageState) -> MessageState) {
        store.update { state ->
            val updated = transform(state.message)
            state.copy(message = updated)
        }
    }

    private fun updateSuccessMessage(transform: (MessageState) -> MessageState) {
        store.update { state ->
            val updated = transform(state.successMessage)
            state.copy(successMessage = updated)
        }
    }

    private suspend fun fetchGarlaLor() {
        when (val result = getGarlaLorUseCase.loadCart()) {
            is Result.Success -> {
                brandsList = result.value
                store.update { it.copy(list = brandsList) }
            }

            is Result.Failure -> showError(result.error)
        }
    }

    fun retrieveGarlaLor() {
        launchBlock { performRetrieveGarlaLor() }
    }

    private suspend fun performRetrieveGarlaLor() {
        showLoading(true)
        when (val result = retrieveGarlaLorUseCase.loadCheckout()) {
            is Result.Success -> fetchGarlaLor()
            is Result.Failure -> showError(result.error)
        }
        // This runs after either branch, so a failure still clears the loading flag.
        showLoading(false)
    }

    private fun showLoading(show: Boolean) {
        store.update { it.copy(isLoading = show) }
    }

    private suspend fun performDeleteFavoriteBrand() {
        val brand = pendingBrand
        // If onBrandDeletionRequested was not called first, nothing is deleted and loading is
        // never shown.
        if (brand == null) return
        showLoading(true)
        when (val result = deleteFavoriteBrandUseCase.fetchDetail(brand.brandId)) {
            is Result.Success -> {
                // Removes every entry with the same brandId. For example, ids [1, 2, 2] with brand
                // 2 leave [1].
                brandsList = brandsList.filterNot { it.brandId == brand.brandId }
                val current = uiState.value.successMessage
                // Only the visibility changes and the rest of the success message is kept.
                // hideCurrentSheet later sets it back to false.
                val updated = current.copy(bottomSheetState = current.bottomSheetState.copy(visible = true))
                store.update { it.copy(list = brandsList, successMessage = updated) }
                pendingBrand = null
            }

            is Result.Failure -> {
                showError(result.error)
                // The pending brand is cleared on failure too, so retrying prepareDeleteMode needs
                // a new onBrandDeletionRequested first.
                pendingBrand = null
            }
        }
        showLoading(false)
    }

    fun hideSheet() {
        updateMessage { it.copy(bottomSheetState = it.bottomSheetState.copy(visible = false)) }
    }

    fun onBrandDeletionRequested(brand: FavoriteBrand) {
        pendingBrand = brand
        updateMessage { it.copy(bottomSheetState = it.bottomSheetState.copy(visible = true)) }
    }

    fun prepareDeleteMode() {
        // The confirmation sheet closes before the delete starts. The success sheet is a separate
        // message field.
        hideSheet()
        launchBlock { performDeleteFavoriteBrand() }
    }

    fun hideCurrentSheet() {
        updateSuccessMessage { it.copy(bottomSheetState = it.bottomSheetState.copy(visible = false)) }
    }
}
