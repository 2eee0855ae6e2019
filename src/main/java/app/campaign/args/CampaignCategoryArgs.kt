/*
 * Reads the campaign and category ids from a SavedStateHandle and throws IllegalArgumentException
 * when either Long is absent.
 */
package app.campaign.args

import androidx.lifecycle.SavedStateHandle

class CampaignCategoryArgs {
    /**
     * A missing key and a key that holds null both end in the throw.
     */
    fun getCategoryId(savedStateHandle: SavedStateHandle): Long =
        savedStateHandle.get<Long>(key = "PARAM_CATEGORY_ID") ?: throw IllegalArgumentException("Must provide categoryId")

    fun getCampaignId(savedStateHandle: SavedStateHandle): Long =
        savedStateHandle.get<Long>(key = "PARAM_CAMPAIGN_ID") ?: throw IllegalArgumentException("Must provide campaignId")
}
