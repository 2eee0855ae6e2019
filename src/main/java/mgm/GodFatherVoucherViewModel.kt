package mgm

import app.ui.mvvm.BaseMvvmViewModel
import d30.VoucherGodFatherUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.LinkMapper
import usecase4.FetchCountUseCase

/**
 * View model of the member-get-member activity: reads the member's god-father voucher data
 * (FetchCountUseCase) and maps it for display (Filled once the member has earned or pending
 * vouchers, else Empty); null until read.
 */
class GodFatherVoucherViewModel(
    private val getVoucherGodFatherDataUseCase: FetchCountUseCase,
    private val mapper: LinkMapper
) : BaseMvvmViewModel() {

    private val voucherState = MutableStateFlow<VoucherGodFatherUi?>(null)
    val voucher: StateFlow<VoucherGodFatherUi?> get() = voucherState

    fun loadVoucher() = launchBlock {
        getVoucherGodFatherDataUseCase.fetchCount().fold({ voucherState.value = mapper.map(it) }, ::showError)
    }
}
