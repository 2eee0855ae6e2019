/*
 * Forwards an id to syncBasket and returns whatever that call yields.
 */
package app.domain.usecase

import address.StockRepository

class LoadUseCase(
  private val repository: StockRepository,
) {
  suspend fun load(id: Long) =
    repository.syncBasket(id)
}
