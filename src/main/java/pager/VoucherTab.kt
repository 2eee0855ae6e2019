package pager

import androidx.annotation.StringRes
import com.norsania.br.R
import voucherstate.VoucherSectionType

/** The tabs of VouchersAndPromosActivity's pager in page order: each one's title and the section its page shows. */
enum class VoucherTab(@StringRes val titleRes: Int, val section: VoucherSectionType) {
    VOUCHERS(R.string.vouchers_tab_vouchers, VoucherSectionType.VOUCHERS),
    PROMOS(R.string.vouchers_tab_promos, VoucherSectionType.PROMOS),
}
