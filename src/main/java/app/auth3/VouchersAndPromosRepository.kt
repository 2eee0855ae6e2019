/*
 * Forwards voucher and promo requests to the API, each wrapped by the inherited executeForData
 * with no further mapping. Fetching the voucher list returns a typed result, while promo details
 * and redemption pass the promo code through as given and return untyped results.
 */
package app.auth3

import api.VouchersAndPromosApi
import datasource.VouchersAndPromosDataSource
import app.net.ApiResponseRepository
import com.norsania.remote.model.vouchers.VouchersAndPromotionsRemote
import result.Result2

class VouchersAndPromosRepository(
    private val vouchersAndPromosApi: VouchersAndPromosApi,
) : ApiResponseRepository(), VouchersAndPromosDataSource {

    override suspend fun fetchVouchers(): Result2<VouchersAndPromotionsRemote> {
        return executeForData { vouchersAndPromosApi.getVouchers() }
    }

    override suspend fun fetchPromoDetails(promoCode: String): Result2<@JvmSuppressWildcards Any> {
        return executeForData { vouchersAndPromosApi.getPromoDetails(promoCode) }
    }

    override suspend fun redeemPromo(promoCode: String): Result2<@JvmSuppressWildcards Any> {
        return executeForData { vouchersAndPromosApi.redeemPromo(promoCode) }
    }
}
