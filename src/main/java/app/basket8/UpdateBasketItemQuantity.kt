/*
 * Passes item id and quantity unchanged to changeBasketProductQuantity and returns its result.
 */
package app.basket8

import api.CatalogApi

class UpdateBasketItemQuantity(private val basketRepository: CatalogApi) {

    suspend fun updateQuantity(itemId: String, quantity: Int) = basketRepository.changeBasketProductQuantity(itemId, quantity)
}
