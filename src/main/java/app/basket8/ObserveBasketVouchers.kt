/*
 * Returns what observeBasketPricings gives, without suspending or transforming it.
 */
package app.basket8

import api.CatalogApi

class ObserveBasketVouchers(private val basketRepository: CatalogApi) {

    fun observeBasketVouchers() = basketRepository.observeBasketPricings()
}
