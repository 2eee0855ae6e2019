/*
 * Declares the suspending member-get-member calls: invitations, the sponsored list or one
 * sponsored entry, and voucher details, each in Result2.
 */
package app.data

import com.norsania.remote.model.mgm.InvitationBeamRemote
import com.norsania.remote.model.mgm.SponsoredBeanRemote
import com.norsania.remote.model.mgm.VoucherGodfatherRemote
import result.Result2

/**
 * Member-get-member data (app.auth3.SponsorRepository).
 */
interface MgmApiDataSource {
    suspend fun getSponsors(): Result2<InvitationBeamRemote>

    suspend fun getSponsorList(): Result2<SponsoredBeanRemote>

    /**
     * One entry by id uses the same answer type as the whole list.
     */
    suspend fun getSponsor(id: String): Result2<SponsoredBeanRemote>

    suspend fun getSponsorDetails(): Result2<VoucherGodfatherRemote>
}
