/*
 * Exposes four SponsorApi queries as the MgmApiDataSource, each wrapped in the inherited
 * executeForData helper; only getSponsor takes an argument, an id passed straight to the API.
 */
package app.auth3

import app.api.SponsorApi
import app.data.MgmApiDataSource
import app.net.ApiResponseRepository

class SponsorRepository(
  private val sponsorApi: SponsorApi,
) : ApiResponseRepository(),
  MgmApiDataSource {
  override suspend fun getSponsors() = executeForData { sponsorApi.getSponsors() }

  override suspend fun getSponsorList() = executeForData { sponsorApi.getSponsorList() }

  override suspend fun getSponsor(id: String) = executeForData { sponsorApi.getSponsor(id) }

  override suspend fun getSponsorDetails() = executeForData { sponsorApi.getSponsorDetails() }
}
