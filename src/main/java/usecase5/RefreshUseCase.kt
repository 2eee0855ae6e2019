/*
 * Calls the repository's region fetch and discards its result, so callers receive Unit.
 */
package usecase5

import api.LocationApi

class RefreshUseCase(private val repository: LocationApi) {
    suspend operator fun invoke() {
        repository.getRegions()
    }
}
