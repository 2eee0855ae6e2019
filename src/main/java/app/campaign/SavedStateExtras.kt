/*
 * Reads screen arguments from a SavedStateHandle by fixed string keys. The share-origin flag and
 * the promo tag id are optional and fall back to defaults. Product id, campaign id and campaign
 * name are required, and each throws IllegalArgumentException when its key holds no value. Every
 * call reads the handle afresh, so nothing is kept between calls.
 */
package app.campaign

import androidx.lifecycle.SavedStateHandle

@Suppress("UtilityClassWithPublicConstructor")
class SavedStateExtras {

    fun isShareOrigin(savedStateHandle: SavedStateHandle): Boolean {
        // A missing key and a stored null both give null here, and the next line turns that into
        // false.
        val argument = savedStateHandle.get<Boolean>("EXTRA_SHARE_ORIGIN")
        return argument ?: false
    }

    fun getPromoTagId(savedStateHandle: SavedStateHandle): String {
        return savedStateHandle.get<String>("EXTRA_PROMO_TAG_ID") ?: ""
    }

    fun getProductId(savedStateHandle: SavedStateHandle): String {
        val productId: String? = savedStateHandle.get<String>("EXTRA_PRODUCT_ID")
        if (productId == null) {
            throw IllegalArgumentException("Must provide Extra productId")
        } else {
            return productId
        }
    }

    fun getCampaignId(savedStateHandle: SavedStateHandle): String {
        val campaignId: String? = savedStateHandle.get<String>("EXTRA_CAMPAIGN_ID")
        if (campaignId == null) {
            throw IllegalArgumentException("Must provide Extra campaignId")
        } else {
            return campaignId
        }
    }

    fun getCampaignName(savedStateHandle: SavedStateHandle): String {
        val campaignId: String? = savedStateHandle.get<String>("EXTRA_CAMPAIGN_NAME")
        if (campaignId == null) {
            throw IllegalArgumentException("Must provide Extra campaignName")
        } else {
            return campaignId
        }
    }
}
