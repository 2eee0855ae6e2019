/*
 * Reads and moves the member's wallet balance. The five GET calls take the member's key as the
 * member_pk path segment and differ only in the last segment and in the data type inside the
 * ResponseWS envelope. returnMoney posts its request as the body instead. Each Retrofit Response
 * keeps the HTTP status apart from the envelope, so a caller has to check both.
 */
package app.api

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.wallet.request.WalletReturnMoneyRequest
import com.norsania.remote.model.wallet.response.OrderRefundMethodsRemote
import com.norsania.remote.model.wallet.response.WalletAmountResponse
import com.norsania.remote.model.wallet.response.WalletBalanceResponse
import com.norsania.remote.model.wallet.response.WalletCheckoutResponse
import com.norsania.remote.model.wallet.response.WalletLedgerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The member's wallet (credit from refunds): checkout use, amount, balance, ledger, the refund
 * methods and the transfer of the balance to a bank account. Called by app.auth3.WalletRepository.
 */
interface WalletApi {

    @GET("/api/v1/wallet/members/{member_pk}/checkout")
    suspend fun getWalletCheckout(@Path("member_pk") userId: Long): Response<ResponseWS<WalletCheckoutResponse>>

    @GET("/api/v1/wallet/members/{member_pk}/amount")
    suspend fun getWalletAmount(@Path("member_pk") userId: Long): Response<ResponseWS<WalletAmountResponse>>

    @GET("/api/v1/wallet/members/{member_pk}/refund-methods")
    suspend fun getRefundMethods(@Path("member_pk") userId: Long): Response<ResponseWS<OrderRefundMethodsRemote>>

    /**
     * There is no member key in the path: whatever names the member and the refund target travels
     * in WalletReturnMoneyRequest. The reply's data is typed as Any, so callers get no model from
     * it.
     */
    @POST("/api/v1/wallet/return-money")
    suspend fun returnMoney(@Body request: WalletReturnMoneyRequest): Response<ResponseWS<Any>>

    @GET("/api/v1/wallet/members/{member_pk}/balance")
    suspend fun getWalletBalance(@Path("member_pk") userId: Long): Response<ResponseWS<WalletBalanceResponse>>

    @GET("/api/v1/wallet/members/{member_pk}/ledger")
    suspend fun getWalletLedger(@Path("member_pk") userId: Long): Response<ResponseWS<WalletLedgerResponse>>
}
