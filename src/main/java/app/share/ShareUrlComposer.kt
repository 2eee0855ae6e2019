package app.share

import com.norsania.core.model.enums.BusinessType

/** Builds the public share URLs of products, categories, share codes and campaigns. */
interface ShareUrlComposer {
    fun buildProductUrl(businessType: BusinessType, productPK: String, campaignName: String): String

    fun buildCategoryUrl(categoryId: Long): String

    fun buildItemUrl(code: String): String

    fun buildCampaignUrl(businessType: BusinessType, campaignId: Long, campaignName: String): String
}
