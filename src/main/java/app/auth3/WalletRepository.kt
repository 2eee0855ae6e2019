package app.auth3

import app.api.WalletApi
import app.datasource.WalletApiDatasource
import app.errors.ApiError
import app.net.ApiResponseRepository
import result.ResultFactory
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.wallet.request.WalletReturnMoneyRequest
import retrofit2.Response

/**
 * Every user-scoped call goes through callWithUserId; returnMoney alone skips it because its
 * request carries no separate user id argument.
 */
class WalletRepository(
    private val walletApi: WalletApi,
) : ApiResponseRepository(), WalletApiDatasource {

    // A missing user id fails right away with [ApiError.NotFoundError] instead of calling the API.
    private suspend fun <T> callWithUserId(
        userId: Long?,
        call: suspend (Long) -> Response<ResponseWS<T>>
    ) = when (userId) {
        // A null id returns a failure result without touching the network, so callers get the same
        // Result shape either way.
        null -> ResultFactory.failure(ApiError.NotFoundError)
        else -> executeForData { call(userId) }
    }

    /**
     * Gets the wallet checkout data
     *
     * @param userId is the user ID
     */
    override suspend fun getWalletCheckout(userId: Long?) =
        callWithUserId(userId, walletApi::getWalletCheckout)

    /**
     * Gets the amount in wallet
     *
     * @param userId is the user ID
     */
    override suspend fun getWalletAmount(userId: Long?) =
        callWithUserId(userId, walletApi::getWalletAmount)

    /**
     * Gets the methods of refund
     *
     * @param userId is the user ID
     */
    override suspend fun getRefundMethods(userId: Long?) =
        callWithUserId(userId, walletApi::getRefundMethods)

    /**
     * Sends a refund request.
     *
     * @param request is the request body object of a refund request
     */
    override suspend fun returnMoney(
        request: WalletReturnMoneyRequest
    ) = executeForData { walletApi.returnMoney(request) }

    /**
     * Gets the wallet balance
     *
     * @param userId is the user ID
     */
    override suspend fun getWalletBalance(
        userId: Long?
    ) = callWithUserId(userId, walletApi::getWalletBalance)

    /**
     * Gets the wallet ledger.
     *
     * @param userId is the user ID
     */
    override suspend fun getWalletLedger(
        userId: Long?
    ) = callWithUserId(userId, walletApi::getWalletLedger)
}
