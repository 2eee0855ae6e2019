package app.repository

import com.norsania.remote.model.envVar.CheckoutProjectsEnabled
import com.norsania.remote.model.envVar.ValueRemote
import result.Result2

/**
 * The environment-variable source (app.auth3.BasketCartRepository): one variable's value by name,
 * and the checkout projects enabled.
 */
interface CartRepository {
    suspend fun deleteItem(itemId: String): Result2<ValueRemote>

    suspend fun clearCart(): Result2<CheckoutProjectsEnabled>
}
