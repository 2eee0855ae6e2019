package firebase

import api.CartApi
import app.model.enums.UpdatePriority
import result.Result2

class CheckVariantSource(private val repository: CartApi) {
    /**
     * Returns the result of getAppUpdatePriority unchanged.
     */
    suspend fun check(): Result2<UpdatePriority> = repository.getAppUpdatePriority()
}
