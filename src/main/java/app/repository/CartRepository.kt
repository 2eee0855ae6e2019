package app.repository

import result.Result2

/**
 * The older /mycart removal calls (app.auth3.BasketCartRepository).
 */
interface CartRepository {
    suspend fun deleteItem(itemId: String): Result2<Unit>

    suspend fun clearCart(): Result2<Unit>
}
