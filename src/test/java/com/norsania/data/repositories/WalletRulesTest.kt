/*
 * Checks WalletRepositoryImpl with an in-memory wallet datasource and two Java contracts built by
 * answering, which looks up each method's return value by its name. Only the basket's BusinessType
 * and the amount's enabled flag vary between cases. The member lookup always gives id 42. The
 * wallet records every user id it is asked for, so a test can tell whether a call reached it.
 */
package com.norsania.data.repositories

import api.ContractApi
import app.datasource.WalletApiDatasource
import app.errors.ApiError
import arrow.core.Either
import basket2.BasketEntity
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.wallet.request.WalletReturnMoneyRequest
import com.norsania.remote.model.wallet.response.OrderRefundMethodsRemote
import com.norsania.remote.model.wallet.response.WalletAmountResponse
import com.norsania.remote.model.wallet.response.WalletBalanceResponse
import com.norsania.remote.model.wallet.response.WalletCheckoutResponse
import com.norsania.remote.model.wallet.response.WalletLedgerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.CheckoutApi
import result.Result2
import wallet.mapper.OrderRefundMethodsMapper
import wallet.mapper.WalletBalanceMapper
import wallet.mapper.WalletCheckoutMapper
import wallet.mapper.WalletReturnMoneyMapper
import java.lang.reflect.Proxy

/** The member's wallet: its balance only while enabled, and no wallet checkout for a marketplace basket. */
class WalletRulesTest {

    /**
     * getWalletCheckout always fails with NotFoundError and getWalletAmount always succeeds with
     * the given amount; both record the user id.
     */
    private class Wallet(private val amount: WalletAmountResponse) : WalletApiDatasource {
        val asked = mutableListOf<Long?>()
        override suspend fun getWalletCheckout(userId: Long?): Result2<WalletCheckoutResponse> {
            asked += userId
            return Result2.Failure(ApiError.NotFoundError)
        }
        override suspend fun getWalletAmount(userId: Long?): Result2<WalletAmountResponse> {
            asked += userId
            return Result2.Success(amount)
        }
        /**
         * The four remaining members throw if called, so reaching any of them fails the test.
         */
        override suspend fun getRefundMethods(userId: Long?): Result2<OrderRefundMethodsRemote> = TODO()
        override suspend fun returnMoney(request: WalletReturnMoneyRequest): Result2<Any> = TODO()
        override suspend fun getWalletBalance(userId: Long?): Result2<WalletBalanceResponse> = TODO()
        override suspend fun getWalletLedger(userId: Long?): Result2<WalletLedgerResponse> = TODO()
    }

    /** Java contracts answered by name: the suspend members return their value directly. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Only loadBasket and getContractStatus get answers; any other method on those two contracts
     * returns null.
     */
    private fun repository(wallet: Wallet, business: BusinessType) = WalletRepositoryImpl(
        wallet,
        answering<CheckoutApi>("loadBasket" to BasketEntity(businessType = business)),
        answering<ContractApi>("getContractStatus" to Either.Right(Member(id = 42L, email = "a@b.c", registeredDate = null))),
        OrderRefundMethodsMapper(), WalletCheckoutMapper(), WalletReturnMoneyMapper(), WalletBalanceMapper(),
        Dispatchers.Unconfined
    )

    @Test
    fun theBalanceIsTheMembersWhileTheWalletIsEnabled() = runBlocking {
        val wallet = Wallet(WalletAmountResponse(balance = 12.5f, enabled = true))

        // An enabled wallet gives its balance, 12.5, for a flash-sales basket.
        assertEquals(Result2.Success(12.5f), repository(wallet, BusinessType.FLASH_SALES).getWalletAmount())
        // The amount is asked for once, with member id 42.
        assertEquals(listOf<Long?>(42L), wallet.asked)
        // With the same balance but the wallet disabled, the repository gives NotFoundError even
        // though the datasource call succeeded.
        assertEquals(
            Result2.Failure(ApiError.NotFoundError),
            repository(Wallet(WalletAmountResponse(balance = 12.5f, enabled = false)), BusinessType.FLASH_SALES).getWalletAmount()
        )
    }

    @Test
    fun aMarketplaceBasketHasNoWalletCheckoutAndAsksNothing() = runBlocking {
        val wallet = Wallet(WalletAmountResponse())

        // A marketplace basket gives NotFoundError for the wallet checkout.
        assertEquals(Result2.Failure(ApiError.NotFoundError), repository(wallet, BusinessType.MARKETPLACE).getWalletCheckout())
        // Nothing reached the wallet, so the failure comes from the basket's business type and not
        // from getWalletCheckout, which would fail the same way.
        assertEquals(emptyList<Long?>(), wallet.asked)
    }
}
