/*
 * Turns voucher and promotion records into the vouchers screen state. withSections asks mapSection
 * for two sections, vouchers first and promotions second. mapSection turns each record into an
 * item through mapVoucher. mapVoucher gets its status label and its color from mapStatusInfo,
 * which calls statusLabel and expirationDuration.
 */
package account.vouchers

import com.norsania.br.R
import androidx.compose.ui.graphics.Color
import theme.voucherAlmostExpiredColor
import theme.voucherDisabledColor
import ui.graphics.UiText
import voucher.Voucher
import voucher.VoucherStatus
import voucher.VoucherType
import voucherstate.EmptyState
import voucherstate.StatusInfo
import voucherstate.VoucherItem
import voucherstate.VoucherSection
import voucherstate.VoucherSectionType
import voucherstate.VouchersState

class VoucherPromoMapper {

    /**
     * Items keep the input order. The empty message is always set by type, and the empty-state
     * flag is true only when the list is empty.
     */
    fun mapSection(type: VoucherType, from: List<Voucher>): VoucherSection {
        val items = from.map(::mapVoucher)
        val sectionType = when (type) {
            VoucherType.VOUCHER -> VoucherSectionType.VOUCHERS
            VoucherType.PROMOTION -> VoucherSectionType.PROMOS
        }

        val emptyMessage = UiText.ResourceText(
            when (type) {
                VoucherType.VOUCHER -> R.string.account_vouchers_empty
                VoucherType.PROMOTION -> R.string.account_promotions_empty
            }
        )

        return VoucherSection(
            type = sectionType,
            items = items,
            emptyState = EmptyState(
                emptyMessage,
                items.isEmpty(),
            )
        )
    }

    /**
     * The expiration text is a string resource with expirationDate as its format argument. Name,
     * description and price are shown as given.
     */
    fun mapVoucher(from: Voucher) =
        VoucherItem(
            from.isEnabled,
            UiText.LiteralText(from.name),
            UiText.LiteralText(from.description),
            UiText.ResourceText(R.string.vouchers_promos_expirate, from.expirationDate),
            UiText.LiteralText(from.price),
            mapStatusInfo(from.status, from.isEnabled)
        )

    /**
     * Both sections are always built. A type missing from the map gets an empty list, so its
     * section still shows its empty message. All other fields of state are kept by copy.
     */
    fun withSections(state: VouchersState, map: Map<VoucherType, List<Voucher>>) =
        state.copy(
            sections = listOf(
                mapSection(
                    VoucherType.VOUCHER,
                    map[VoucherType.VOUCHER] ?: emptyList()
                ),
                mapSection(
                    VoucherType.PROMOTION,
                    map[VoucherType.PROMOTION] ?: emptyList()
                ),
            )
        )

    fun mapStatusInfo(status: VoucherStatus, isEnabled: Boolean) =
        StatusInfo(
            statusLabel(status),
            expirationDuration(status, isEnabled)
        )

    fun statusLabel(status: VoucherStatus): UiText = UiText.ResourceText(
        when (status) {
            VoucherStatus.USED -> R.string.vouchers_promos_used
            VoucherStatus.ALMOST_EXPIRED -> R.string.vouchers_promos_almost_expired
            VoucherStatus.AVAILABLE -> R.string.vouchers_promos_available
            VoucherStatus.EXPIRED -> R.string.vouchers_promos_expired
            else -> R.string.vouchers_promos_status_err
        }
    )

    /**
     * A disabled voucher gets the disabled color whatever its status. For example, a disabled
     * ALMOST_EXPIRED voucher gets voucherDisabledColor, not voucherAlmostExpiredColor.
     */
    fun expirationDuration(status: VoucherStatus, isEnabled: Boolean) = when {
        !isEnabled -> voucherDisabledColor
        status == VoucherStatus.ALMOST_EXPIRED -> voucherAlmostExpiredColor
        else -> Color.Black
    }
}
