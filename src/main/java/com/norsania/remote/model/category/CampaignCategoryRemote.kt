/*
 * Describes one category as Gson reads it. Each property maps to a JSON key by SerializedName, and
 * the category carries its parent's id and name beside its own. Children are typed as Any, so Gson
 * fills them with generic JSON values rather than nested categories.
 */
package com.norsania.remote.model.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CampaignCategoryRemote(
    @SerializedName("wcategory_parent_name") val parentName: String,
    @SerializedName("wcategory_parent_PK") val parentId: Long,
    @SerializedName("wcategory_PK") val id: Long,
    @SerializedName("wcategory_name") val name: String,
    @SerializedName("wcategory_url") val url: String? = null,
    @SerializedName("wcategory_childs") val children: List<Any> = emptyList(),
    @SerializedName("icon") val icon: String? = null
)
