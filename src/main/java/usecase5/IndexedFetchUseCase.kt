/*
 * Returns the repository's regions page for the given page number, unchanged.
 */
package usecase5

import api.LocationApi

class IndexedFetchUseCase(private val repository: LocationApi) {
    suspend operator fun invoke(page: Int) = repository.getRegionsPage(page)
}
