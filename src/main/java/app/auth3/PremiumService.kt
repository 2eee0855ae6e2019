/*
 * Exposes premium status and details for PremiumApiDataSource, sending each PremiumApi call
 * through the inherited executeForData helper.
 */
package app.auth3

import app.net.ApiResponseRepository
import app.api.LegacyBasketApi
import app.api.PremiumApi
import app.datasource.PremiumApiDataSource

class PremiumService(private val premiumApi: PremiumApi,
                     private val envVarApi: LegacyBasketApi
) : ApiResponseRepository(), PremiumApiDataSource {

    companion object {}

    /**
     * Both return types are inferred from what executeForData yields.
     */
    override suspend fun fetchPremiumStatus() = executeForData { premiumApi.getPremiumStatus() }

    override suspend fun fetchPremiumDetails() = executeForData { premiumApi.getPremiumDetails() }

}
