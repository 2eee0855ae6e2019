/*
 * Returns what observeBasketRemainingTime gives, without suspending or transforming it.
 */
package app.basket8

import api.CatalogApi

class ObserveBasketDelivery(private val basketRepository: CatalogApi) {

    fun observeBasketDelivery() = basketRepository.observeBasketRemainingTime()
}
