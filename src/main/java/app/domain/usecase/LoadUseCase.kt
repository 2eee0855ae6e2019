package app.domain.usecase

import data.StockRepository

class LoadUseCase(
  private val repository: StockRepository,
) {
  /**
   * Returns whatever the repository yields for this id, unchanged.
   */
  suspend fun load(id: Long) =
    repository.load(id)
}
