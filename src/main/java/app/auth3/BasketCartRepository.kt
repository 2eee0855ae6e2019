/*
 * Implements CartRepository's cart operations by calling the legacy basket API. Each call runs
 * inside the inherited executeForData wrapper, and its Result2 is returned with the API's payload
 * type unchanged.
 */
package app.auth3

import app.api.LegacyBasketApi
import app.net.ApiResponseRepository
import app.repository.CartRepository
import com.norsania.remote.model.envVar.CheckoutProjectsEnabled
import com.norsania.remote.model.envVar.ValueRemote
import result.Result2

class BasketCartRepository(
    private val api: LegacyBasketApi
) : ApiResponseRepository(), CartRepository {

    override suspend fun deleteItem(itemId: String): Result2<ValueRemote> {
        return executeForData { api.deleteItem(itemId = itemId) }
    }

    override suspend fun clearCart(): Result2<CheckoutProjectsEnabled> {
        return executeForData { api.clearCart() }
    }
}
