/*
 * Delegates to the repository's getBasketBusinessType and returns its result unchanged.
 */
package app.basket8

import api.CatalogApi

class RefreshBasket(private val repository: CatalogApi) {

    suspend fun refresh() = repository.getBasketBusinessType()
}
