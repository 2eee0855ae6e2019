/*
 * Forwards an id to the repository's deleteLocalBasket and returns nothing.
 */
package app.domain.usecase

import address.StockRepository

class DeleteUseCase(
  private val repository: StockRepository,
) {
  suspend fun delete(id: Long) {
    repository.deleteLocalBasket(id)
  }
}
