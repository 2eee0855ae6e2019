/*
 * Runs SearchApi.search for one screen and returns its result as is.
 */
package feature.usecase

import api.SearchApi
import app.membership2.Screen

class FetchFeatureUseCase(
    private val repository: SearchApi
) {
    suspend operator fun invoke(screen: Screen) = repository.search(screen)
}
