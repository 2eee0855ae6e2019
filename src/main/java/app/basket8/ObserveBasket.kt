/*
 * Returns what observeBasketItemsNumber gives, without suspending or transforming it.
 */
package app.basket8

import api.CatalogApi

class ObserveBasket(private val basketRepository: CatalogApi) {

    fun observeBasket() = basketRepository.observeBasketItemsNumber()
}
