/*
 * Creates a contact; only fullName is required, and email, subject and message default to empty
 * strings.
 */
package app.usecase

import api.ContactApi

class SearchUseCase(private val repository: ContactApi) {
    suspend fun execute(
        fullName: String,
        email: String = "",
        subject: String = "",
        message: String = ""
    ) = repository.createContact(fullName, email, subject, message)
}
