/*
 * Delegates to the catalog API's isEmptyBasket and returns its result unchanged.
 */
package app.basket8

import api.CatalogApi

class GetBasketTotal(private val basketRepository: CatalogApi) {

    suspend fun getTotal() = basketRepository.isEmptyBasket()
}
