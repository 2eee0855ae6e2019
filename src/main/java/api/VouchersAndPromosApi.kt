package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.vouchers.VoucherRemote
import com.norsania.remote.model.vouchers.VouchersAndPromotionsRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The member's vouchers and promotions (the older ws getVouchersData endpoint), a promotion by
 * code, and its redemption (the basket's selectVoucher). Called by
 * app.auth3.VouchersAndPromosRepository.
 */
interface VouchersAndPromosApi {

    @GET("/myaccount/getVouchersData")
    suspend fun getVouchers(): Response<ResponseWS<VouchersAndPromotionsRemote>>

    @GET("/myaccount/getVoucherData/voucher/{voucher_code}")
    suspend fun getPromoDetails(@Path("voucher_code") promoCode: String): Response<ResponseWS<VoucherRemote>>

    @GET("/mycart/selectVoucher/voucher/{voucher_code}")
    suspend fun redeemPromo(@Path("voucher_code") promoCode: String): Response<ResponseWS<Any>>
}
