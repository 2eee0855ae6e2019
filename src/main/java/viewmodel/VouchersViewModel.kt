package viewmodel

import account.vouchers.VoucherPromoMapper
import app.profile.GetProfileSettings
import app.ui.mvvm.BaseMvvmViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import result.Result2
import voucherstate.VouchersState

/**
 * VouchersAndPromosActivity's view model: [load] reads the member's vouchers and promotions (as
 * VoucherPromoViewModel does) into the sections of the screen's pages; a failure goes to the
 * screen's error dialog.
 */
class VouchersViewModel(
    private val loadVouchersAndPromosUseCase: GetProfileSettings,
    private val mapper: VoucherPromoMapper
) : BaseMvvmViewModel() {

    private val state = MutableStateFlow(VouchersScreenState())

    fun state(): StateFlow<VouchersScreenState> = state

    fun load() {
        launchBlock {
            updateVouchers { it.copy(loading = true) }
            when (val result = loadVouchersAndPromosUseCase.getProfileSettings()) {
                is Result2.Success -> updateVouchers { mapper.withSections(it, result.value) }
                is Result2.Failure -> showError(result.error)
            }
            updateVouchers { it.copy(loading = false) }
        }
    }

    private fun updateVouchers(transform: (VouchersState) -> VouchersState) {
        state.update { it.copy(vouchers = transform(it.vouchers)) }
    }
}

/** The vouchers screen's state: its pages' sections; [get] tells whether a load runs. */
data class VouchersScreenState(val vouchers: VouchersState = VouchersState()) {
    fun get(): Boolean = vouchers.loading
}
