package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.norsania.remote.model.products.PreviewProductRemote
import nm.c_2

/**
 * Only products default to empty, so a response without that key still builds; the campaign key
 * has no default and has to be present.
 */
@Keep
data class PreviewCampaignResponseRemote(
    @field:c_2("campaign_data") val campaign: PreviewCampaignRemote,
    @field:c_2("products_data") val products: List<PreviewProductRemote> = emptyList()
)
