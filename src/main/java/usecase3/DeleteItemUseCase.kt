/*
 * Forwards findById to the DataSource unchanged, as a suspend call.
 */
package usecase3

import app.data.DataSource

class DeleteItemUseCase(private val repository: DataSource) {
    suspend fun findById(id: Long) = repository.findById(id)
}
