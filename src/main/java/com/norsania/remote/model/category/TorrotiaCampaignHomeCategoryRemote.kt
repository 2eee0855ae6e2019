/*
 * Models a campaign category tree in which each node has an id, a name and a deeplink, with
 * subcategories nested under the JSON key items.
 */
package com.norsania.remote.model.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaCampaignHomeCategoryRemote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("items") val children: List<TorrotiaCampaignHomeCategoryRemote> = listOf()
)
