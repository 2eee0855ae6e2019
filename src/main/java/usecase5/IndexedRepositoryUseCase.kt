package usecase5

import api.LocationApi

/**
 * Asks the repository for the locations page with the given index.
 */
class IndexedRepositoryUseCase( private val repository:  LocationApi) {
    /**
     * The page result is discarded, so callers only trigger the fetch.
     */
    suspend operator fun invoke(index: Int) {
        repository.getLocationsPage(index)
    }
}
