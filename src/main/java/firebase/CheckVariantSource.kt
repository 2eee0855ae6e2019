package firebase

import api.CartApi
import app.model.enums.UpdatePriority
import result.Result2

class CheckVariantSource(private val repository: CartApi) {
    /**
     * Returns the result of getCartCount unchanged.
     */
    suspend fun check(): Result2<UpdatePriority> = repository.getCartCount()
}
