package app.voucher.mapper

import app.campaign.data.InvitationData
import app.invitations.VoucherItem
import app.invitations.VoucherStatusUi
import com.norsania.br.R
import ui.graphics.UiText
import voucher.Voucher
import voucher.VoucherStatus

class VoucherMapper {
    private fun mapVoucher(voucher: Voucher): VoucherItem = VoucherItem(
        id = voucher.id,
        price = voucher.price,
        description = voucher.description.ifEmpty { voucher.name },
        status = mapVoucherStatus(voucher.status),
        message = UiText.ResourceText(
            resource = when (voucher.status) {
                VoucherStatus.EXPIRED -> R.string.mgm_expired_date
                VoucherStatus.ALMOST_EXPIRED,
                VoucherStatus.AVAILABLE,
                -> R.string.mgm_until_date

                VoucherStatus.USED -> R.string.mgm_used_date
                // Reached only if a caller skips the UNKNOWN filter; mapVouchers removes those
                // first, so this throw marks a broken precondition.
                VoucherStatus.UNKNOWN -> throw IllegalArgumentException("Unknown type not filtered")
            },
            message = voucher.expirationDate,
        ),
    )
    /**
     * Pending invitations carry no status or expiry, so they get VoucherStatusUi.None and no
     * message.
     */
    private fun mapPendingVoucher(invitation: InvitationData): VoucherItem = VoucherItem(
        id = invitation.id,
        price = invitation.value,
        description = invitation.text,
        status = VoucherStatusUi.None,
    )

    private fun mapVoucherStatus(status: VoucherStatus) = when (status) {
        VoucherStatus.EXPIRED -> VoucherStatusUi.Inactive
        VoucherStatus.ALMOST_EXPIRED -> VoucherStatusUi.Active
        VoucherStatus.AVAILABLE -> VoucherStatusUi.Active
        VoucherStatus.USED -> VoucherStatusUi.Inactive
        VoucherStatus.UNKNOWN -> throw IllegalArgumentException("Unknown type not filtered")
    }


    fun mapVouchers(
        vouchers: List<Voucher>,
        pendingVouchers: List<InvitationData>,
    ): List<VoucherItem> {
        val result = mutableListOf<VoucherItem>()
        // UNKNOWN must be filtered before mapping, since both mapVoucher and mapVoucherStatus
        // throw on it.
        result.addAll(
            vouchers.filter { voucher ->
                voucher.status != VoucherStatus.UNKNOWN
            }.map(::mapVoucher),
        )
        // Real vouchers come first, pending invitations after, each keeping its input order; two
        // empty lists give an empty result.
        result.addAll(pendingVouchers.map(::mapPendingVoucher))
        // Returns a read-only copy so callers cannot mutate the builder list.
        return result.toList()
    }
}
