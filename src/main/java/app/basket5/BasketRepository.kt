/*
 * Keeps the locally stored basket in step with the remote cart. The operations that change the
 * cart call a cart endpoint and unwrap the returned cart through a CancellationHandle. They then
 * pass that cart to updateBasket, which maps it with BasketMapper, writes basket, campaigns and
 * totals to local storage, and checks the cart's messages. Local storage is also read back: the
 * variationId-to-campaignId map from getItemQuantities feeds the mapper, and saved items supply
 * size, name and image. Wherever a handle is created, it is disposed on every exit path.
 */
package app.basket5

import app.vtex.api.VtexCartApi
import app.vtex.api.VtexCheckoutApi
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.vtex.enums.VTEXAvailabillityStatusType
import com.norsania.remote.model.vtex.enums.VTEXMessageStatusType
import com.norsania.remote.model.vtex.remote.VTEXBasketMessage
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import countdown.BasketCountDown
import app.errors.BasketError
import app.basket.mapper.BasketMapper
import basket.BasketParams
import preferences.CheckoutApi
import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper
import result.Result2
import result.ResultFactory
import result.rethrow

class BasketRepository(
    private val localDataSource: CheckoutApi,
    private val basketApiDataSource: VtexCartApi,
    private val checkoutApiDataSource: VtexCheckoutApi,
    private val basketCountDown: BasketCountDown,
    private val mapper: BasketMapper,

) {
    /**
     * The checks run in a fixed order and the first hit wins. Any ERROR message gives
     * InvalidItemsError. After that, any INFO message, and then any message whose code is the
     * item-quantity-not-available notice key, give BasketMessageError. For example, [INFO "a",
     * ERROR "b"] fails with InvalidItemsError("b").
     */
    private fun resolveMessages(messages: List<VTEXBasketMessage>): Result2<Unit> {
        val invalidItemMessage =
            messages.firstOrNull { it.statusMessage == VTEXMessageStatusType.ERROR }
        if (invalidItemMessage != null) {
            return ResultFactory.failure(BasketError.InvalidItemsError(invalidItemMessage.text))
        }

        val basketInfo =
            messages.firstOrNull { it.statusMessage == VTEXMessageStatusType.INFO }
        if (basketInfo != null) {
            return ResultFactory.failure(BasketError.BasketMessageError(basketInfo.text))
        }

        val stockMessage =
            messages.firstOrNull { it.code == CheckoutNotice.ITEM_QUANTITY_NOT_AVAILABLE.key }
        if (stockMessage != null) {
            return ResultFactory.failure(BasketError.BasketMessageError(stockMessage.text))
        }

        // An empty list passes. Otherwise the basket passes only if the first message's code is a
        // known CheckoutNotice, and fails with that message's text if it is not.
        val lastMessage = messages.firstOrNull() ?: return ResultFactory.success(Unit)
        return if (CheckoutNotice.fromKey(lastMessage.code) != null) {
            ResultFactory.success(Unit)
        } else {
            ResultFactory.failure(BasketError.BasketMessageError(lastMessage.text))
        }
    }

    /**
     * An empty message list passes without calling the checkout API. Otherwise, payment methods
     * are fetched for the order form before the messages are resolved.
     */
    private suspend fun validateBasket(basket: VTEXBasketRemote): Result2<Unit> {
        if (basket.messages.isEmpty()) {
            return ResultFactory.success(Unit)
        }
        checkoutApiDataSource.fetchPaymentMethods(basket.orderFormId)
        return resolveMessages(basket.messages)
    }

    /**
     * Passes quantity 0 to addItem; addToBasket uses it for an item that is already in the cart
     * but not available.
     */
    private suspend fun addItemWithQuantity(orderFormId: String, index: Int) =
        addItem(orderFormId, index, 0)

    // Position of the item with this id that is not available, or -1
    private fun indexOfItem(remote: VTEXBasketRemote, itemId: String): Int {
        // The index counts every item in remote.items, available or not, so it is the item's
        // position in the full list. For example, items [available A, unavailable B] with id B
        // give 1.
        var index = 0
        for (sellerItem in remote.items) {
            if (sellerItem.status != VTEXAvailabillityStatusType.AVAILABLE && sellerItem.id == itemId) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Rewrites local storage from a remote cart, then returns the result of validateBasket. When
     * itemsSavedMap is null, the map is read from local storage. addToBasket passes its own map so
     * that the new product's campaignId is known before anything is saved.
     */
    suspend fun updateBasket(
        remote: VTEXBasketRemote,
        itemsSavedMap: Map<String, String>? = null
    ): Result2<Unit> {
        val handle = CancellationHandle(false)
        try {
            basketCountDown.cancel()
            val items =
                itemsSavedMap ?: getItemQuantities()

            val remoteItems = remote.items
            // An empty remote cart clears local storage, but the messages are still validated
            // further down.
            if (remoteItems.isEmpty()) {
                localDataSource.clearBasket()
            } else {
                val (basketItems, sellers) = mapper.toBasketItems(
                    orderFormId = remote.orderFormId,
                    itemsCampaignIds = items,
                    products = remoteItems,
                    logisticInfo = remote.shippingData?.logisticsInfo ?: emptyList(),
                    sellers = remote.sellers
                )

                //no items available
                if (basketItems.isEmpty()) {
                    // When the mapper yields no basket items, the basket is cleared and success is
                    // returned without checking the cart's messages.
                    localDataSource.clearBasket()
                    handle.dispose()
                    return Result2.Success(Unit)
                }

                val savedItems = localDataSource.getBasketItems()
                // For a seller entry whose variationId matches a saved item, size, name and image come
                // from local storage (the product row has no brand: the campaign row holds it).
                // Entries with no match are kept as they are.
                val sellersWithSavedData = sellers.map { seller ->
                    val found = savedItems.find { it.variationId == seller.variationId }
                    found?.let {
                        seller.copy(
                            size = found.size,
                            productName = found.productName,
                            imageUrl = found.imageUrl
                        )
                    } ?: seller
                }
                val products = mapper.toShippingOptions(remote, items)

                // status
                val statuses = mapper.toBasketTotals(remote)
                val basket = mapper.toBasketSummary(remote)

                // Storage is written only when the summary id is non-empty; the messages are
                // validated either way.
                if (basket.id.isNotEmpty()) {
                    // guarda basket
                    localDataSource.saveBasket(basket)
                    // guarda items
                    localDataSource.saveCampaigns(basketItems, sellersWithSavedData, products)
                    localDataSource.updateCampaigns(statuses)
                }
            }
            val validationResult = validateBasket(remote)
            handle.dispose()
            return validationResult
        } catch (e: CancellationException) {
            handle.dispose()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.dispose()
            throw rethrow(e)
        }
    }


    suspend fun addToBasket(
        basketParamsRepository: BasketParams,
        orderFormId: String
    ): Result2<Unit> {
        // Only the MARKETPLACE business type is accepted. Any other type fails with
        // BasketConflictError before a handle is created or any call is made.
        if (basketParamsRepository.businessType != BusinessType.MARKETPLACE)
            return ResultFactory.failure(BasketError.BasketConflictError())
        val handle = CancellationHandle(false)
        try {
            val currentCampaign =
                localDataSource.getCampaignProduct(basketParamsRepository.productId)
            // The requested quantity is added to the stored campaign quantity. For example, saved
            // 2 plus requested 3 sends 5; with no saved campaign, 3 is sent.
            val quantity = currentCampaign?.let {
                it.quantity + basketParamsRepository.quantity
            } ?: basketParamsRepository.quantity
            val request = mapper.createAddProductRequest(
                basketParamsRepository,
                quantity
            )
            val cartRemoteResult = basketApiDataSource.updateItem(
                orderFormId,
                request
            )
            val cartRemote = handle.unwrap(cartRemoteResult)
            val index = indexOfItem(cartRemote, basketParamsRepository.productId)
            // -1 means the returned cart has no unavailable item with this productId. The local
            // basket is then rebuilt with the product's campaignId added to the saved map. The
            // stored campaign row takes size, name and image from the params and becomes the only
            // selected item.
            if (index == -1) {
                val itemsSavedMap =
                    getItemQuantities().toMutableMap()
                itemsSavedMap[basketParamsRepository.productId] =
                    basketParamsRepository.campaignId
                val updateResult = updateBasket(cartRemote, itemsSavedMap)
                handle.unwrap(updateResult)
                val campaignProduct =
                    localDataSource.getCampaignProduct(basketParamsRepository.productId)
                if (campaignProduct != null) {
                    val updatedProduct = campaignProduct.copy(
                        size = basketParamsRepository.size,
                        productName = basketParamsRepository.name,
                        imageUrl = basketParamsRepository.image
                    )
                    localDataSource.setSelectedItems(listOf(updatedProduct))
                }
            } else {
                // Otherwise, the unavailable item at that position is added again through addItem
                // with quantity 0.
                val itemResult = addItemWithQuantity(
                    orderFormId,
                    index
                )
                handle.unwrap(itemResult)
            }
            handle.dispose()
            return Result2.Success(Unit)
        } catch (e: CancellationException) {
            handle.dispose()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.dispose()
            throw rethrow(e)
        }

    }

    /**
     * Fetches the current cart and keeps only its orderFormId.
     */
    suspend fun getOrderFormId(): Result2<String> =
        basketApiDataSource.fetchCart()
            .map { remote -> remote.orderFormId }


    /**
     * Adds the coupon and refreshes local storage from the returned cart. It returns the coupon
     * recorded in the cart's marketing data, or an empty string when there is none.
     */
    suspend fun applyCoupon(orderFormId: String, coupon: String): Result2<String> {
        val handle = CancellationHandle(false)
        try {
            val request = mapper.createCouponRequest(coupon)
            val remoteResult = basketApiDataSource.addCoupon(orderFormId, request)
            val remote = handle.unwrap(remoteResult)
            val updateResult = updateBasket(remote)
            handle.unwrap(updateResult)

            val appliedCoupon = remote.marketingData?.coupon.orEmpty()
            handle.dispose()
            return Result2.Success(appliedCoupon)
        } catch (e: CancellationException) {
            handle.dispose()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.dispose()
            throw rethrow(e)
        }
    }


    /**
     * Returns true and clears the local basket when the order form can be fetched. A failed fetch
     * returns false and leaves storage as it was.
     */
    suspend fun isValidCoupon(orderFormId: String): Boolean =
        when (val result = basketApiDataSource.fetchOrderForm(orderFormId)) {
            is Result2.Success -> {
                val remote = result.value
                localDataSource.clearBasket()
                true
            }

            is Result2.Failure -> false

        }


    /**
     * Fetches the profile for the order form and rebuilds local storage from it, using the saved
     * campaign map.
     */
    suspend fun removeItem(
        orderFormId: String
    ): Result2<Unit> {
        val handle = CancellationHandle(false)
        try {
            val profileResult =
                basketApiDataSource.fetchProfile(orderFormId)

            val profile = handle.unwrap(profileResult)
            val updateResult =
                updateBasket(remote = profile)
            handle.unwrap(updateResult)
            handle.dispose()
            return Result2.Success(Unit)

        } catch (e: CancellationException) {
            handle.dispose()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.dispose()
            throw rethrow(e)
        }

    }

    /**
     * Maps variationId to campaignId; when variationIds repeat, associate keeps the last item's
     * campaignId.
     */
    suspend fun getItemQuantities() =
        localDataSource
            .getBasketItems()
            .associate { item -> item.variationId to item.campaignId }

    /**
     * index is a position in the cart and is passed with quantity to createSkuAddRequest. The
     * returned cart then goes through updateBasket, so storage and message checks follow the add.
     */
    suspend fun addItem(
        orderFormId: String,
        index: Int,
        quantity: Int
    ): Result2<Unit> {
        val handle = CancellationHandle(false)
        try {
            val request = mapper.createSkuAddRequest(index, quantity)

            val cartResult =
                basketApiDataSource.addItem(orderFormId, request)
            val basket = handle.unwrap(cartResult)
            val updateResult =
                updateBasket(remote = basket)
            handle.unwrap(updateResult)
            handle.dispose()
            return Result2.Success(Unit)

        } catch (e: CancellationException) {
            handle.dispose()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.dispose()
            throw rethrow(e)
        }

    }

    companion object
}
