package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.mgm.InvitationBeamRemote
import com.norsania.remote.model.mgm.SponsoredBeanRemote
import com.norsania.remote.model.mgm.VoucherGodfatherRemote
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Member-get-member (MGM): the member's invitations, who sponsored the member, the sponsor's
 * vouchers, and a sponsor found by invitation code (the older ws SponsorApi endpoint).
 * Called by app.auth3.SponsorRepository.
 */
interface SponsorApi {

    @GET("/api/v1/mgm/usersponsor")
    suspend fun getSponsors(): Response<ResponseWS<InvitationBeamRemote>>

    @GET("/api/v1/mgm/sponsoredinfo")
    suspend fun getSponsorList(): Response<ResponseWS<SponsoredBeanRemote>>

    @POST("/api/v1/mgm/sponsorinfo/code/{code}")
    suspend fun getSponsor(@Path("code") id: String): Response<ResponseWS<SponsoredBeanRemote>>

    @GET("/sponsor/getSponsorData")
    suspend fun getSponsorDetails(): Response<ResponseWS<VoucherGodfatherRemote>>
}
