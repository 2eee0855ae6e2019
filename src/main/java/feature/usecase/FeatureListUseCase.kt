package feature.usecase

import api.SearchApi

/**
 * Forwards an untyped filter list to the repository search.
 */
class FeatureListUseCase(
    private val repository: SearchApi
) {
    suspend operator fun invoke(list: List<*>) = repository.searchWithFilters(list)
}
