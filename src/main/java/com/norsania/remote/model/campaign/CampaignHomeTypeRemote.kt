package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import ga.c_2

/**
 * Exists only to unwrap the order_product_types key inside order_data.
 */
@Keep
data class CampaignHomeTypeRemote (
    @c_2("order_product_types")
    var campaignType: CampaignTypeRemote? = null
)
