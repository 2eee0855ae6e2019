/*
 * Drives a voucher and promo screen from one state holder. A load marks the state as loading, then
 * calls the use case. On success the mapper merges the result into the state, and on failure the
 * error goes to the delegated error sheet. Tab selection writes only when the tab changes, and
 * every change is applied through updateState as a copy of the current state.
 */
package app.vouchers

import account.vouchers.VoucherPromoMapper
import errorsheet.ErrorBottomSheetDelegate
import app.profile.GetProfileSettings
import result.Result2
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import voucherstate.VoucherSectionType
import voucherstate.VouchersState

class VoucherPromoViewModel(
    private val loadVouchersAndPromosUseCase: GetProfileSettings,
    private val mapper: VoucherPromoMapper,
    private val errorDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorDelegate {

  private val state = UiStateHolder(VouchersState())

  val selectedTab get() = getState().value.selectedTab
  fun getState() = state.state

  fun selectTab(tab: VoucherSectionType) {
    if (selectedTab != tab) {
      updateState { it.withTab(tab) }
    }
  }

  fun loadVouchersAndPromos() {
    launchBlock {
      startLoading()
      when (val result = loadVouchersAndPromosUseCase.getProfileSettings()) {
        is Result2.Success -> {
          updateState { mapper.withSections(it, result.value) }
        }

        is Result2.Failure -> showError(result.error)
      }
      // This runs after either branch, so loading also ends after an error sheet is requested.
      stopLoading()
    }
  }

  fun updateState(state: (VouchersState) -> VouchersState) {
    this.state.updateState(state)
  }

  private fun startLoading() {
    updateState { it.withLoading() }
  }

  private fun stopLoading() {
    updateState { it.withoutLoading() }
  }

  private fun VouchersState.withLoading() = copy(loading = true)

  private fun VouchersState.withoutLoading() = copy(loading = false)

  private fun VouchersState.withTab(tab: VoucherSectionType) = copy(selectedTab = tab)
}
