package firebase

import api.CartApi
import kotlinx.coroutines.flow.Flow

class ObserveStateSource(private val repository: CartApi) {
    fun observeState(): Flow<*> {
       // Exposes getCartFlow directly; each collector gets whatever that flow emits.
       return repository.getCartFlow()
    }
}
