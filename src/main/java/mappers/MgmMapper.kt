package mappers

import app.campaign.data.InvitationData
import app.campaign.data.SponsorData
import app.campaign.data.VoucherGodFatherData
import com.norsania.remote.model.mgm.InvitationDataRemote
import com.norsania.remote.model.mgm.SponsoredBeanRemote
import com.norsania.remote.model.mgm.SponsoredDataRemote
import com.norsania.remote.model.mgm.VoucherGodfatherDataRemote

/** Member-get-member: the member's invitations, the sponsor (godfather) of a godson and the godfather's vouchers. */
class MgmMapper {

    /** The invitation's text is the invited member (sponsored). */
    fun mapInvitation(from: InvitationDataRemote) =
        InvitationData(value = from.value, text = from.sponsored, status = from.status, id = from.id)

    internal fun mapSponsored(from: SponsoredBeanRemote) = mapSponsor(from.sponsoredData)

    internal fun mapSponsor(from: SponsoredDataRemote) =
        SponsorData(godFatherName = from.godFatherName, godSonVoucherValue = from.godSonVoucherValue)

    /** The voucher code is the code the godfather shares. */
    fun mapVouchers(from: VoucherGodfatherDataRemote) = VoucherGodFatherData(
        godFatherValue = from.godFatherValue,
        godSonValue = from.godSonValue,
        godFatherAmount = from.godFatherAmount,
        godFatherPending = from.godFatherPending,
        godFatherGodSonCount = from.godFatherGodSonCount,
        shareCode = from.code,
    )
}
