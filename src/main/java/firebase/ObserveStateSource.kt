package firebase

import api.CartApi
import io.reactivex.rxjava3.core.Single

class ObserveStateSource(private val repository: CartApi) {
    fun observeState(): Single<Boolean> {
       // Exposes isGoogleLoginEnabled directly; each collector gets whatever that flow emits.
       return repository.isGoogleLoginEnabled()
    }
}
