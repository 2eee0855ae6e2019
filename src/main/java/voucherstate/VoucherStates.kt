package voucherstate

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/** The two tabs of the vouchers and promotions screen, each with its tab title. */
enum class VoucherSectionType(@StringRes val title: Int) {
    VOUCHERS(R.string.vouchers_tab_vouchers),
    PROMOS(R.string.vouchers_tab_promos),
}

/** The message a section shows in place of its list; isVisible when the list is empty. */
data class EmptyState(val message: UiText, val isVisible: Boolean)

/** A voucher's status text and the colour it is drawn in. */
data class StatusInfo(val label: UiText, val color: Color)

/** One row: inactive rows are greyed out, except their status (amount), which keeps its own colour. */
data class VoucherItem(
    val isActive: Boolean,
    val title: UiText,
    val name: UiText,
    val subtitle: UiText,
    val expiry: UiText,
    val amount: StatusInfo,
)

/** One tab's page: its rows and its empty state. */
data class VoucherSection(
    val type: VoucherSectionType,
    val items: List<VoucherItem>,
    val emptyState: EmptyState,
)

/** The vouchers screen: the loading flag, the selected tab and its two sections (empty until loaded: its tab row needs a tab to draw). */
data class VouchersState(
    val loading: Boolean = false,
    val selectedTab: VoucherSectionType = VoucherSectionType.VOUCHERS,
    val sections: List<VoucherSection> = VoucherSectionType.entries.map { VoucherSection(it, emptyList(), EmptyState(UiText.LiteralText(""), false)) },
) : BaseUiEvent() {
    override val isLoading: Boolean get() = loading
}
