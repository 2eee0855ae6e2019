/*
 * Passes the start and end date strings, in that order, to hideContact.
 */
package app.usecase

import api.ContactApi

class LoadRangeUseCase(private val repository: ContactApi) {
    suspend fun execute(
        startDate: String,
        endDate: String
    ) = repository.hideContact(startDate, endDate)
}
