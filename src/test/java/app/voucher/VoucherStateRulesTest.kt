package app.voucher

import app.campaign.data.InvitationData
import app.invitations.InvitationStatus
import app.invitations.UIMGMInvitationsState
import app.voucher.mapper.VoucherMapper
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ui.graphics.UiText
import voucher.Voucher
import voucher.VoucherStatus
import voucher.VoucherType

/** The voucher states of the MGM invitations list: which are usable, their expiry line, grouping. */
class VoucherStateRulesTest {

    private fun voucher(id: Long, status: VoucherStatus, description: String = "Vale $id") =
        Voucher("Nome $id", description, "R$ 20", "31/12", true, VoucherType.VOUCHER, status, id)

    @Test
    fun unknownVouchersAreDroppedAndPendingInvitationsFollowTheVouchers() {
        val items = VoucherMapper().mapVouchers(
            listOf(
                voucher(1, VoucherStatus.AVAILABLE),
                voucher(2, VoucherStatus.UNKNOWN),
                voucher(3, VoucherStatus.ALMOST_EXPIRED),
                voucher(4, VoucherStatus.USED),
                voucher(5, VoucherStatus.EXPIRED, description = ""),
            ),
            listOf(InvitationData("R$ 10", "Convite de Ana", 0, 9)),
        )

        assertEquals(listOf(1L, 3L, 4L, 5L, 9L), items.map { it.id })
        assertEquals(
            listOf(
                InvitationStatus.Available, InvitationStatus.Available,
                InvitationStatus.Unavailable, InvitationStatus.Unavailable, InvitationStatus.Pending,
            ),
            items.map { it.status },
        )
        // An empty description falls back to the voucher's name.
        assertEquals("Nome 5", items[3].text)
        assertEquals(UiText.ResourceText(R.string.mgm_until_date, "31/12"), items[1].expiredDate)
        assertEquals(UiText.ResourceText(R.string.mgm_used_date, "31/12"), items[2].expiredDate)
        assertEquals(UiText.ResourceText(R.string.mgm_expired_date, "31/12"), items[3].expiredDate)
        assertNull(items[4].expiredDate)
    }

    @Test
    fun invitationSectionsGroupByStatusAndAlwaysHaveAllThree() {
        val data = VoucherMapper().mapVouchers(listOf(voucher(1, VoucherStatus.USED)), emptyList())
        val sections = UIMGMInvitationsState(isLoading = false, data = data).sections

        assertEquals(
            listOf(R.string.mgm_availablecheques, R.string.mgm_pendingcheques, R.string.mgm_unavailable_coupons),
            sections.keys.toList(),
        )
        assertEquals(listOf(0, 0, 1), sections.values.map { it.size })
    }
}
