package firebase

import api.CartApi
import io.reactivex.rxjava3.core.Single

class ObserveConfigSource(private val repository: CartApi) {
    fun observeConfig(): Single<Boolean> {
        // Passes through the Facebook login flag from CartApi without mapping or filtering.
        return repository.isFacebookLoginEnabled()
    }
}
