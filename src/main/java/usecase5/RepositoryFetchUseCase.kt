/*
 * Returns whatever the repository gives for the current location, with no extra handling.
 */
package usecase5

import api.LocationApi

class RepositoryFetchUseCase(private val repository: LocationApi) {

    suspend  operator fun invoke() = repository.getCurrentLocation()
}
