/*
 * Delegates to the catalog API's loadBasketSummary and returns its result unchanged.
 */
package app.basket8

import api.CatalogApi

class ClearBasket(private val basketRepository: CatalogApi) {

    suspend fun clear() = basketRepository.loadBasketSummary()
}
