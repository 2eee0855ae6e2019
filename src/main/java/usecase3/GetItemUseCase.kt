/*
 * Forwards deleteById to the DataSource, returning whatever it returns.
 */
package usecase3

import app.data.DataSource

class GetItemUseCase(private val repository: DataSource) {
    suspend fun deleteById(id: Long) = repository.deleteById(id)
}
