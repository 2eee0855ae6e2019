/*
 * Implements StockRepository by reading the selected address from a local address store and by
 * routing shipping updates according to the business type of the locally stored basket. Each
 * operation runs on the injected dispatcher: the observed flow through flowOn, and the suspend
 * calls through withContext. An address counts as selected when isSelected equals 1, and the
 * mapper turns it into a MemberAddress. Sync and fetch read loadBasket() first and, for
 * MARKETPLACE, getDeliveryInfo() before calling a delegate, with failures returned as ApiError
 * lefts.
 */
package app.basket3

import app.address.mapper.MemberAddressMapper
import address.MemberAddress
import app.errors.ApiError
import app.checkout.shipping.BasketShippingRepository
import app.checkout.shipping.ShippingAddressUpdater
import preferences.CheckoutApi
import app.domain.repository.MemberAddressRepository
import address.StockRepository
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * [StockRepository] backed by the local data sources ([MemberAddressRepository], [CheckoutApi])
 * and the [BasketShippingRepository] and [ShippingAddressUpdater] delegates.
 */
class BasketRepositoryImpl(
    private val frontCommonDelegate: BasketShippingRepository,
    private val torrotiaDelegate: ShippingAddressUpdater,
    private val localDataSource: MemberAddressRepository,
    private val basketLocalDataSource: CheckoutApi,
    private val mapper: MemberAddressMapper,
    private val dispatcher: CoroutineDispatcher,
) : StockRepository {

    override fun observeBasket(): Flow<MemberAddress?> {
        // Each emission of the address list is reduced to its first selected entry, mapped to a
        // model, or to null when none is selected.
        return localDataSource.observeAddresses()
            .map { it.firstOrNull { address -> address.isSelected == 1 }?.let { entity -> mapper.toMemberAddressModel(entity) } }
            .flowOn(dispatcher)
    }

    override suspend fun loadBasket(): Either<ApiError, MemberAddress> = withContext(dispatcher) {
        // If several addresses carry isSelected == 1, the first in list order wins; an empty list
        // or no selection yields NotFoundError.
        when (val selectedAddress = localDataSource.getAllAddresses().firstOrNull { it.isSelected == 1 }) {
            null -> ApiError.NotFoundError.left()
            else -> mapper.toMemberAddressModel(selectedAddress).right()
        }
    }

    override suspend fun syncBasket(basketId: Long): Either<ApiError, Unit> = withContext(dispatcher) {
        // bind() inside either short-circuits, so a Left from either delegate becomes this
        // method's result unchanged.
        either {
            // A missing stored basket or a null business type falls to the else branch and still
            // returns Right(Unit).
            when (basketLocalDataSource.loadBasket()?.businessType) {
                BusinessType.FLASH_SALES -> {
                    frontCommonDelegate.syncBasket(basketId).bind()
                }

                BusinessType.MARKETPLACE -> {
                    // A missing torrotia id is sent as an empty string rather than failing
                    // here, so the delegate receives the call either way.
                    val torrotiaId = basketLocalDataSource.getDeliveryInfo() ?: ""
                    torrotiaDelegate.updateShippingAddressByBasketId(
                        torrotiaId,
                        basketId
                    ).bind()
                }

                else -> {
                    // do nothing
                }
            }
            // The explicit Unit makes the block yield Unit whatever the chosen branch evaluated
            // to.
            Unit
        }
    }

    override suspend fun deleteLocalBasket(basketId: Long) {
        withContext(dispatcher) {
            localDataSource.setDefaultAddress(basketId)
        }
    }

    override suspend fun fetchBusinessBasket(
        basketId: String,
        addressId: String
    ): Either<ApiError, *> = withContext(dispatcher) {
        // Only MARKETPLACE reaches a delegate; FLASH_SALES, other types or no stored basket give
        // NotFoundError, and the delegate's result is returned as is.
        when (basketLocalDataSource.loadBasket()?.businessType) {
            BusinessType.MARKETPLACE -> {
                // As in syncBasket, a null torrotia id becomes an empty string before the call.
                val torrotiaId = basketLocalDataSource.getDeliveryInfo() ?: ""
                torrotiaDelegate.updateShippingAddress(torrotiaId, basketId, addressId)
            }

            else -> ApiError.NotFoundError.left()
        }
    }
}
