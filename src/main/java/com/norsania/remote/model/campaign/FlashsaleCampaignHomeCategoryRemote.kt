/*
 * Models one node of a recursive category tree with an optional id, name and deeplink.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key items fills children, which may nest to any depth.
 */
@Keep
data class FlashsaleCampaignHomeCategoryRemote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("items") val children: List<FlashsaleCampaignHomeCategoryRemote> = emptyList()
)
