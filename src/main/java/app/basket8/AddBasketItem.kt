package app.basket8

import api.CatalogApi
import basket.BasketParams

/**
 * Each call hands the params unchanged to addProductToBasket.
 */
class AddBasketItem(private val basketRepository: CatalogApi) {

    suspend fun addItem(params: BasketParams) = basketRepository.addProductToBasket(params)
}
