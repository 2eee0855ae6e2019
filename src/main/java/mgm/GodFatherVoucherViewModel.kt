package mgm

import app.ui.mvvm.BaseMvvmViewModel
import usecase4.FetchCountUseCase

/**
 * View model of the member-get-member screens that read the member's god-father voucher data
 * (FetchCountUseCase) and map it for display.
 */
class GodFatherVoucherViewModel(
    private val getVoucherGodFatherDataUseCase: FetchCountUseCase,
    private val mapper: GodFatherVoucherMapper
) : BaseMvvmViewModel()
