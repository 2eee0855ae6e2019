/*
 * Fetches the profile through getProfile and returns its result unchanged.
 */
package app.usecase

import api.AccountApi

class LoadListUseCase(private val repository: AccountApi) {
    suspend fun execute() = repository.getProfile()
}
