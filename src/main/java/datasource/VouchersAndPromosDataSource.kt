/*
 * Suspend calls for the member's vouchers: load the typed list, then look up or redeem one promo
 * code, whose answers are typed only as Any.
 */
package datasource

import com.norsania.remote.model.vouchers.VouchersAndPromotionsRemote
import result.Result2

/**
 * The member's vouchers and promotions (app.auth3.VouchersAndPromosRepository).
 */
interface VouchersAndPromosDataSource {
    suspend fun fetchVouchers(): Result2<VouchersAndPromotionsRemote>

    suspend fun fetchPromoDetails(promoCode: String): Result2<@JvmSuppressWildcards Any>

    suspend fun redeemPromo(promoCode: String): Result2<@JvmSuppressWildcards Any>
}
