/*
 * Passes through the DataSource's observeAll and its suspend loadAll unchanged.
 */
package usecase3

import app.data.DataSource

class SessionUseCase(private val repository: DataSource) {
    fun observeSession() = repository.observeAll()
    suspend fun fetchSession() = repository.loadAll()
}
