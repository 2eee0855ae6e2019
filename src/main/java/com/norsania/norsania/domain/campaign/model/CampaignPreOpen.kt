/*
 * Groups one campaign's details with its pre-open product list.
 */
package com.norsania.norsania.domain.campaign.model

import com.norsania.norsania.domain.product.ProductPreOpen

data class CampaignPreOpen(val campaignData: CampaignDetail, val products: List<ProductPreOpen>)
