/*
 * Defines the destinations the campaign home screen can ask to open. Each case builds its
 * NavigationCommand once, at construction, by passing its own fields to a CampaignNavigation
 * builder, so callers only choose a case and read route.
 */
package com.norsania.norsania.ui.campaign.home

import androidx.core.os.bundleOf
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.campaign.expired.ExpiredType
import navigation.NavigationCommand

sealed class CampaignHomeNavigation(
    val route: NavigationCommand,
) {
    /**
     * The additionalFilters map is spread as key/value pairs into a Bundle, so {"size" to "M"}
     * arrives as a Bundle whose "size" key holds "M". An empty map gives an empty Bundle.
     */
    data class GoToTorrotiaProductList(
        val categoryName: String,
        val campaignId: String,
        val campaignName: String,
        val term: String,
        val termType: TermType,
        val additionalFilters: Map<String, String>,
        val promoTagId: String,
    ) : CampaignHomeNavigation(
            route =
                CampaignNavigation.toTorrotiaProductList(
                    EXTRACATEGORYNAME = categoryName,
                    EXTRAADDITIONALFILTERS = bundleOf(*additionalFilters.toList().toTypedArray()),
                    EXTRACAMPAIGNID = campaignId,
                    EXTRACAMPAIGNNAME = campaignName,
                    EXTRATERM = term,
                    EXTRATERMTYPE = termType,
                    EXTRAPROMOTAGID = promoTagId,
                ),
        )

    /**
     * Carries no data, so one shared instance serves every request, and the expired screen is
     * always opened with ExpiredType.Campaign.
     */
    data object GoToCampaignExpired : CampaignHomeNavigation(
        route = CampaignNavigation.toExpiredCampaign(ExpiredType.Campaign),
    )

    /**
     * Here the campaign id is a Long, unlike the String id used for the product-list case.
     */
    data class GoToCyvoTec(
        val campaignId: Long,
        val campaignName: String,
    ) : CampaignHomeNavigation(
            route = CampaignNavigation.toPreviewCampaign(campaignId, campaignName),
        )

    /**
     * Both ids are passed to the builder in the order campaignId, categoryId.
     */
    data class GoToSeltaRiaProductList(
        val campaignId: Long,
        val categoryId: Long,
    ) : CampaignHomeNavigation(
            route = CampaignNavigation.toFlashsaleProductListCampaign(campaignId, categoryId),
        )
}
