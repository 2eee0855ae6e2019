package firebase

import api.CartApi
import kotlinx.coroutines.flow.Flow

class ObserveConfigSource(private val repository: CartApi) {
    fun observeConfig(): Flow<*> {
        // Passes through the cart updates flow from CartApi without mapping or filtering.
        return repository.getCartUpdates()
    }
}
