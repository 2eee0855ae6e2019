/*
 * Flattens campaign orders into one list of basket rows, keeping the input order. Each order goes
 * to the premium or non-premium mapper, depending only on its first product's campaign key.
 */
package com.norsania.norsania.ui.checkout.basket.mapper

import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean
import com.norsania.norsania.ui.checkout.basket.OrderLine
import com.norsania.norsania.ui.myaccount.premium.PremiumService
import javax.inject.Inject

class OfferListMapper @Inject constructor(
    private val nonPremiumOfferMapper: NonPremiumOfferMapper,
    private val premiumOfferMapper: PremiumOfferMapper
) {
    fun process(orders: List<OrderCampaignDataBean>) =
        mutableListOf<OrderLine>().apply {
            orders.forEach { offer ->
                addAll(if (offer.isPremiumProduct) premiumOfferMapper.map(offer) else nonPremiumOfferMapper.map(offer))
            }
        }

    /**
     * first() throws NoSuchElementException when products is empty, so every order passed to
     * process needs at least one product.
     */
    private val OrderCampaignDataBean.isPremiumProduct: Boolean
        get() = PremiumService.isPremiumProduct(products.first().ordlineFKCampaignPK)
}
