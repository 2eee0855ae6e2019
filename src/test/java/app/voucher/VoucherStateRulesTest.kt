/*
 * Checks two voucher mappers with plain objects and no Android runtime. VoucherMapper turns
 * vouchers plus MGM invitations into one list, and UIMGMInvitationsState groups that list into
 * sections. VoucherPromoMapper fills the vouchers and promotions tabs of a VouchersState with
 * status labels, colours and empty states.
 */
package app.voucher

import account.vouchers.VoucherPromoMapper
import androidx.compose.ui.graphics.Color
import app.campaign.data.InvitationData
import app.invitations.InvitationStatus
import app.invitations.UIMGMInvitationsState
import app.voucher.mapper.VoucherMapper
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import theme.voucherAlmostExpiredColor
import theme.voucherDisabledColor
import ui.graphics.UiText
import voucher.Voucher
import voucher.VoucherStatus
import voucher.VoucherType
import voucherstate.VoucherSectionType
import voucherstate.VouchersState

/** Voucher states: the MGM invitations list (usable or not, expiry line, grouping) and the vouchers and promotions tabs. */
class VoucherStateRulesTest {

    /**
     * Builds an enabled VOUCHER whose name and default description carry the id. Its fixed expiry
     * "31/12" is the date every expiry line below quotes.
     */
    private fun voucher(id: Long, status: VoucherStatus, description: String = "Vale $id") =
        Voucher("Nome $id", description, "R$ 20", "31/12", true, VoucherType.VOUCHER, status, id)

    @Test
    fun unknownVouchersAreDroppedAndPendingInvitationsFollowTheVouchers() {
        // Five vouchers, one for each status, plus one invitation with id 9.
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

        // Voucher 2 (UNKNOWN) is missing and the invitation comes after all vouchers. So the
        // indexes below map 0 to 1, 1 to 3, 2 to 4, 3 to 5 and 4 to the invitation.
        assertEquals(listOf(1L, 3L, 4L, 5L, 9L), items.map { it.id })
        // AVAILABLE and ALMOST_EXPIRED count as Available, USED and EXPIRED as Unavailable, and
        // the invitation as Pending.
        assertEquals(
            listOf(
                InvitationStatus.Available, InvitationStatus.Available,
                InvitationStatus.Unavailable, InvitationStatus.Unavailable, InvitationStatus.Pending,
            ),
            items.map { it.status },
        )
        // An empty description falls back to the voucher's name.
        assertEquals("Nome 5", items[3].text)
        // Voucher 3 is ALMOST_EXPIRED, so it gets the "until" line with the voucher's date as its
        // argument.
        assertEquals(UiText.ResourceText(R.string.mgm_until_date, "31/12"), items[1].expiredDate)
        // Voucher 4 is USED and gets the used-date line with the same date.
        assertEquals(UiText.ResourceText(R.string.mgm_used_date, "31/12"), items[2].expiredDate)
        // Voucher 5 is EXPIRED and gets the expired-date line.
        assertEquals(UiText.ResourceText(R.string.mgm_expired_date, "31/12"), items[3].expiredDate)
        // The invitation has no expiry line at all.
        assertNull(items[4].expiredDate)
    }

    @Test
    fun invitationSectionsGroupByStatusAndAlwaysHaveAllThree() {
        // A single USED voucher and no invitations, so two of the three groups have nothing to
        // hold.
        val data = VoucherMapper().mapVouchers(listOf(voucher(1, VoucherStatus.USED)), emptyList())
        val sections = UIMGMInvitationsState(isLoading = false, data = data).sections

        // The keys come out in this order: available, pending, unavailable.
        assertEquals(
            listOf(R.string.mgm_availablecheques, R.string.mgm_pendingcheques, R.string.mgm_unavailable_coupons),
            sections.keys.toList(),
        )
        // Empty groups are kept with size 0 rather than dropped, and the USED voucher lands in the
        // unavailable group.
        assertEquals(listOf(0, 0, 1), sections.values.map { it.size })
    }

    @Test
    fun vouchersAndPromotionsTabsShowStatusLabelsColoursAndEmptyStates() {
        val mapper = VoucherPromoMapper()
        val almost = voucher(1, VoucherStatus.ALMOST_EXPIRED)
        // Only the VOUCHER type is in the map, so the PROMOS tab gets no items.
        val state = mapper.withSections(
            VouchersState(),
            mapOf(VoucherType.VOUCHER to listOf(almost, voucher(2, VoucherStatus.ALMOST_EXPIRED).copy(isEnabled = false))),
        )

        assertEquals(listOf(VoucherSectionType.VOUCHERS, VoucherSectionType.PROMOS), state.sections.map { it.type })
        // The destructuring needs at least two items. The first is the enabled voucher and the
        // second is the copy with isEnabled false, in the order the map's list gives them.
        val (enabled, disabled) = state.sections[0].items
        // ALMOST_EXPIRED gives the item both its own label and its own amount colour.
        assertEquals(UiText.ResourceText(R.string.vouchers_promos_almost_expired), enabled.amount.label)
        assertEquals(voucherAlmostExpiredColor, enabled.amount.color)
        // Disabled wins over the status colour.
        assertFalse(disabled.isActive)
        assertEquals(voucherDisabledColor, disabled.amount.color)
        // The vouchers tab has items, so its empty state is hidden.
        assertFalse(state.sections[0].emptyState.isVisible)
        // A type missing from the answer gives an empty tab with its own message.
        assertTrue(state.sections[1].emptyState.isVisible)
        assertEquals(UiText.ResourceText(R.string.account_promotions_empty), state.sections[1].emptyState.message)

        // An AVAILABLE status on an enabled voucher gets plain black.
        assertEquals(Color.Black, mapper.expirationDuration(VoucherStatus.AVAILABLE, true))
        // Each status has its own label, and UNKNOWN gets the status-error text rather than none.
        assertEquals(UiText.ResourceText(R.string.vouchers_promos_used), mapper.statusLabel(VoucherStatus.USED))
        assertEquals(UiText.ResourceText(R.string.vouchers_promos_expired), mapper.statusLabel(VoucherStatus.EXPIRED))
        assertEquals(UiText.ResourceText(R.string.vouchers_promos_status_err), mapper.statusLabel(VoucherStatus.UNKNOWN))
    }
}
