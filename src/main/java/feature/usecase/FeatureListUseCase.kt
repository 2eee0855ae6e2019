/*
 * Runs SearchApi.searchWithFilters for a list of screens and returns its result as is.
 */
package feature.usecase

import api.SearchApi
import app.membership2.Screen

class FeatureListUseCase(
    private val repository: SearchApi
) {
    suspend operator fun invoke(list: List<Screen>) = repository.searchWithFilters(list)
}
