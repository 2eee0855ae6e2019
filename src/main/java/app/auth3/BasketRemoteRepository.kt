/*
 * Implements BasketDataSource against the basket API, turning each remote call into a Result2.
 * Every method runs its call inside an inherited executeForData or executeForResult wrapper, then
 * matches on Success or Failure. The mutating calls drop the returned payload and report
 * Success(Unit). The summary call returns its data together with the response's result code.
 */
package app.auth3

import app.api.BasketApi
import com.norsania.norsania.app.TimeProvider
import app.net.ApiResponseRepository
import app.datasource.BasketDataSource
import result.Result2
import com.norsania.remote.model.basket.BasketSummaryDataRemote

class BasketRemoteRepository(
    private val api: BasketApi,
    private val timeProvider: TimeProvider
) : ApiResponseRepository(), BasketDataSource {

    override suspend fun deleteBasket(basketId: String): Result2<Unit> {
        // Only the outcome matters here: a success becomes Unit, so the API payload is discarded,
        // and a failure is passed on unchanged.
        return when (val result = executeForData { api.deleteBasket(basketId) }) {
            is Result2.Success -> {
                result.data
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun clearBasket(): Result2<Unit> {
        return when (val result = executeForData { api.clearBasket() }) {
            is Result2.Success -> {
                result.data
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun addProduct(
        productId: String,
        quantity: Int,
        optionId: String,
        note: String?
    ): Result2<Unit> {
        return when (val result = executeForData {
            api.addProduct(
                productId = productId,
                quantity = quantity,
                optionId = optionId,
                note = note,
                // 1 when a note is sent, 0 otherwise
                hasNote = if (note != null) 1 else 0
            )
        }) {
            is Result2.Success -> {
                result.data
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun updateQuantity(
        itemId: String,
        quantity: Int
    ): Result2<Unit> {
        return when (val result = executeForData {
            api.updateQuantity(
                itemId = itemId,
                quantity = quantity
            )
        }) {
            is Result2.Success -> {
                result.data
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun getBasketSummary(): Result2<BasketSummaryDataRemote> {
        // This call uses executeForResult instead of executeForData, because its success value is
        // the full response, so both the inner data and the resultCode can be read from it.
        return when (val result = executeForResult {
            // The current time from timeProvider is sent with each summary request.
            api.getBasketSummary(timestamp = timeProvider.now())
        }) {
            is Result2.Success -> {
                val response = result.data
                val data = response.data
                // Copies the response's result code onto the inner summary object, which is
                // changed in place and then returned as the success value.
                data.resultCode = response.resultCode
                Result2.Success(data)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun addPremiumProduct(): Result2<Unit> {
        return when (val result = executeForData { api.addPremiumProduct() }) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> result
        }
    }

    override suspend fun checkAvailability(): Result2<Boolean> {
        // Any successful call yields true without checking the payload, so this method never
        // produces false itself; every other outcome is the passed-through failure.
        return when (val result = executeForData { api.checkAvailability() }) {
            is Result2.Success -> {
                result.data
                Result2.Success(true)
            }
            is Result2.Failure -> result
        }
    }
}
