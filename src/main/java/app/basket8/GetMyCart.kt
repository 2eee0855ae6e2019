/*
 * Delegates to the catalog API's removeCart and returns its result unchanged.
 */
package app.basket8

import api.CatalogApi

class GetMyCart(private val myCartRepository: CatalogApi) {

    suspend fun getMyCart() = myCartRepository.removeCart()
}
