/*
 * Returns what observeBasketCampaigns gives, without suspending or transforming it.
 */
package app.basket8

import api.CatalogApi

class ObserveBasketItems(private val basketRepository: CatalogApi) {

    fun observeBasketItems() = basketRepository.observeBasketCampaigns()
}
