/*
 * Wallet data access behind the ReviewApi interface, with every call run on the injected
 * dispatcher. The read calls resolve the member id from the contract status, query the wallet
 * datasource and convert each response into a domain model through the injected mappers. Some
 * reads turn an unusable answer into NotFoundError: a disabled wallet, a marketplace basket or a
 * checkout the mapper cannot build. returnMoney is the only call that sends data and the only one
 * that never looks up a member id.
 */
package com.norsania.data.repositories

import api.ContractApi
import api.ReviewApi
import com.norsania.core.model.enums.BusinessType
import app.datasource.WalletApiDatasource
import app.errors.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import wallet.mapper.OrderRefundMethodsMapper
import wallet.mapper.WalletBalanceMapper
import wallet.mapper.WalletCheckoutMapper
import wallet.mapper.WalletReturnMoneyMapper
import order.OrderRefundMethodsModel
import preferences.CheckoutApi
import result.Result2
import result.ResultFactory
import wallet.WalletBalance
import wallet.WalletCheckout
import wallet.WalletLedger
import wallet.WalletReturn

class WalletRepositoryImpl(
    private val walletApiDatasource: WalletApiDatasource,
    private val basketLocalDataSource: CheckoutApi,
    private val memberRepository: ContractApi,
    private val orderRefundMethodMapper: OrderRefundMethodsMapper,
    private val walletCheckoutMapper: WalletCheckoutMapper,
    private val walletLedgerMapper: WalletReturnMoneyMapper,
    private val walletBalanceMapper: WalletBalanceMapper,
    private val dispatcher: CoroutineDispatcher
) : ReviewApi {

    /**
     * Yields null when the contract status call fails or holds no contract; every caller still
     * passes that null id on to the datasource.
     */
    private suspend fun loadMemberId(): Long? {
        val memberId =
            memberRepository.getContractStatus().getOrNull()?.let { contract -> contract.id }
        return memberId
    }

    override suspend fun getWalletAmount(): Result2<Float> {
        val walletAmount = withContext(dispatcher) {
            val memberId = loadMemberId()

            val getWalletAmount = walletApiDatasource.getWalletAmount(memberId)

            // The labeled return makes withContext yield the success or NotFoundError straight
            // from the lambda, so map does not wrap it a second time; if the lambda does not run,
            // withContext returns whatever map returns. A disabled wallet reports NotFoundError
            // even when it has a balance.
            getWalletAmount.map { walletResponse ->
                return@withContext if (walletResponse.enabled)
                    ResultFactory.success(walletResponse.balance)
                else
                    ResultFactory.failure(ApiError.NotFoundError)
            }
        }
        return walletAmount
    }

    override suspend fun getWalletBalance(): Result2<WalletBalance> {
        val walletBalance = withContext(dispatcher) {
            val memberId = loadMemberId()
            val getWalletBalance = walletApiDatasource.getWalletBalance(memberId)

            getWalletBalance.map { walletBalance ->
                walletBalanceMapper.map(walletBalance)
            }
        }
        return walletBalance
    }

    override suspend fun getWalletCheckout(): Result2<WalletCheckout> {
        val checkouts = withContext(dispatcher) {
            val basketInMemory = basketLocalDataSource.loadBasket()

            // A marketplace basket ends here with NotFoundError before any member lookup or
            // network call; a null basket goes on, since its business type reads as null.
            if (basketInMemory?.businessType == BusinessType.MARKETPLACE)
                return@withContext ResultFactory.failure(ApiError.NotFoundError)

            val memberId = loadMemberId()
            val getWalletCheckouts = walletApiDatasource.getWalletCheckout(memberId)

            getWalletCheckouts.map { walletcheckout ->
                val walletCheckout = walletCheckoutMapper.map(walletcheckout)
                // A null from the mapper becomes NotFoundError, so a success always carries a
                // non-null WalletCheckout.
                return@withContext walletCheckout?.let {
                    ResultFactory.success(
                        it
                    )
                } ?: ResultFactory.failure(ApiError.NotFoundError)
            }
        }
        return checkouts
    }

    override suspend fun getWalletLedger(): Result2<WalletLedger?> {
        val walletLedgerResult = withContext(dispatcher) {
            val memberId = loadMemberId()
            val walletLedger = walletApiDatasource.getWalletLedger(memberId)

            // The declared result allows a null ledger, so whatever mapLedger yields is kept as a
            // success with no NotFoundError check, unlike the checkout path.
            walletLedger.map { ledger ->
                walletLedgerMapper.mapLedger(ledger)
            }
        }
        return walletLedgerResult
    }

    override suspend fun getRefundMethods(): Result2<OrderRefundMethodsModel> {
        val orderRefundMethodsResult = withContext(dispatcher) {
            val memberId = loadMemberId()
            val orderRefundMethods = walletApiDatasource.getRefundMethods(memberId)

            orderRefundMethods.map { refundMethods ->
                orderRefundMethodMapper.map(refundMethods)
            }
        }
        return orderRefundMethodsResult
    }

    override suspend fun returnMoney(walletReturn: WalletReturn): Result2<Unit> {
        val returnMoneyResult = withContext(dispatcher) {
            // The ledger mapper also builds the outgoing request body from the wallet return.
            val returnMoneyDto = walletLedgerMapper.toRequest(walletReturn)
            val orderRefundMethods = walletApiDatasource.returnMoney(returnMoneyDto)

            // The response payload is dropped, so only the success or failure outcome survives, as
            // Unit.
            orderRefundMethods.map { }
        }
        return returnMoneyResult
    }
}
