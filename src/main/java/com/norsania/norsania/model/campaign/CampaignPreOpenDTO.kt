/*
 * Gson maps a JSON object holding "campaign_data" and "products_data" into one campaign detail
 * plus its product list.
 */
package com.norsania.norsania.model.campaign

import com.google.gson.annotations.SerializedName
import com.norsania.norsania.model.products.ProductPreOpenDTO

data class CampaignPreOpenDTO (
    @SerializedName("campaign_data")
    val campaignData: CampaignPreOpenDetailDTO,
    @SerializedName("products_data")
    val productsData: List<ProductPreOpenDTO>
)
