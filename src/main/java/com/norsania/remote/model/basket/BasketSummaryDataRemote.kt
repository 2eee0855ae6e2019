/*
 * Gson model of a basket summary response: campaigns, promotions, products, pricing and delivery
 * addresses for one basket.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.common.CommonOrderPricingDataRemote

@Keep
data class BasketSummaryDataRemote(
    @SerializedName("order_campaigns")
    val orderCampaigns: List<OrderCampaignRemote> = emptyList(),
    @SerializedName("marketing_promotions")
    val marketingPromotions: List<MarketingPromotionRemote> = emptyList(),
    @SerializedName("member_missing_data")
    val memberMissingData: MemberMissingDataRemote? = null,
    @SerializedName("delivery_addresses")
    val deliveryAddresses: List<Any?> = emptyList(),
    @SerializedName("order_products")
    val orderProducts: List<OrderProductRemote> = emptyList(),
    @SerializedName("order_pricing")
    val orderPricing: CommonOrderPricingDataRemote? = null,
    @SerializedName("basket_id")
    val basketId: String? = null
)
{
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var resultCode : String? = null
}
