/*
 * Turns vouchers and pending invitations into one list of invitation item states for display.
 * Vouchers with UNKNOWN status are filtered out before mapping, and pending invitations are
 * appended after them, so all vouchers come before all pending items. A voucher's status decides
 * both its availability and which date message it shows.
 */
package app.voucher.mapper

import app.campaign.data.InvitationData
import app.invitations.InvitationStatus
import app.invitations.UIMGMInvitationItemState
import com.norsania.br.R
import ui.graphics.UiText
import voucher.Voucher
import voucher.VoucherStatus

class VoucherMapper {
    /**
     * Falls back to the voucher name when the description is empty.
     */
    private fun mapVoucher(voucher: Voucher): UIMGMInvitationItemState = UIMGMInvitationItemState(
        id = voucher.id,
        value = voucher.price,
        text = voucher.description.ifEmpty { voucher.name },
        status = mapVoucherStatus(voucher.status),
        expiredDate = UiText.ResourceText(
            resId = when (voucher.status) {
                // The date resource depends on status, and the expiration date is passed as its
                // argument in every case.
                VoucherStatus.EXPIRED -> R.string.mgm_expired_date
                VoucherStatus.ALMOST_EXPIRED,
                VoucherStatus.AVAILABLE,
                -> R.string.mgm_until_date

                VoucherStatus.USED -> R.string.mgm_used_date
                // This branch cannot be reached from mapVouchers, which drops UNKNOWN vouchers
                // first.
                VoucherStatus.UNKNOWN -> throw IllegalArgumentException("Unknown type not filtered")
            },
            voucher.expirationDate,
        ),
    )
    /**
     * Pending invitations carry no status or expiry, so they get InvitationStatus.Pending and no
     * message.
     */
    private fun mapPendingVoucher(invitation: InvitationData): UIMGMInvitationItemState = UIMGMInvitationItemState(
        id = invitation.id,
        value = invitation.value,
        text = invitation.text,
        status = InvitationStatus.Pending,
    )

    private fun mapVoucherStatus(status: VoucherStatus) = when (status) {
        VoucherStatus.EXPIRED -> InvitationStatus.Unavailable
        // Almost-expired vouchers still count as available; only expired and used vouchers become
        // unavailable.
        VoucherStatus.ALMOST_EXPIRED -> InvitationStatus.Available
        VoucherStatus.AVAILABLE -> InvitationStatus.Available
        VoucherStatus.USED -> InvitationStatus.Unavailable
        VoucherStatus.UNKNOWN -> throw IllegalArgumentException("Unknown type not filtered")
    }


    fun mapVouchers(
        vouchers: List<Voucher>,
        pendingVouchers: List<InvitationData>,
    ): List<UIMGMInvitationItemState> {
        val result = mutableListOf<UIMGMInvitationItemState>()
        result.addAll(
            vouchers.filter { voucher ->
                voucher.status != VoucherStatus.UNKNOWN
            }.map(::mapVoucher),
        )
        result.addAll(pendingVouchers.map(::mapPendingVoucher))
        // Returns a read-only copy of the working list.
        return result.toList()
    }
}
