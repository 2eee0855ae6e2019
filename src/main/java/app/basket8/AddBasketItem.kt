package app.basket8

import api.CatalogApi
import basket.BasketParams

/**
 * Each call hands the params unchanged to filterCatalog.
 */
class AddBasketItem(private val basketRepository: CatalogApi) {

    suspend fun addItem(params: BasketParams) = basketRepository.filterCatalog(params)
}
