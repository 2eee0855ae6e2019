/*
 * Passes email and password to editContact and returns its result.
 */
package app.usecase

import api.ContactApi

class LoadPairUseCase(private val repository: ContactApi) {
    suspend fun execute(email: String, password: String) =
        repository.editContact(email, password)
}
