/*
 * Declares suspending basket calls for deleting or clearing a basket, adding products, changing
 * quantities and reading the summary, each answer in Result2.
 */
package app.datasource

import com.norsania.remote.model.basket.BasketSummaryDataRemote
import result.Result2

/**
 * The front-common basket (app.auth3.BasketRemoteRepository).
 */
interface BasketDataSource {
    suspend fun deleteBasket(basketId: String): Result2<Unit>

    suspend fun clearBasket(): Result2<Unit>

    /**
     * The note may be null, while optionId is required.
     */
    suspend fun addProduct(productId: String, quantity: Int, optionId: String, note: String?): Result2<Unit>

    suspend fun updateQuantity(itemId: String, quantity: Int): Result2<Unit>

    suspend fun getBasketSummary(): Result2<BasketSummaryDataRemote>

    suspend fun addPremiumProduct(): Result2<Unit>

    /**
     * Answers with a Boolean rather than with no value.
     */
    suspend fun checkAvailability(): Result2<Boolean>
}
