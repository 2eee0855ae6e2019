package com.norsania.remote.model.category

import androidx.annotation.Keep
import serialization.RemoteKey

/**
 * Only the parent name and both ids are required. Url, children and icon fall back to null or
 * empty, and children stay untyped.
 */
@Keep
class CampaignCategoryRemote(
    @RemoteKey("wcategory_parent_name") val parentName: String,
    @RemoteKey("wcategory_parent_PK") val parentId: Long,
    @RemoteKey("wcategory_PK") val id: Long,
    @RemoteKey("wcategory_name") val name: String,
    @RemoteKey("wcategory_url") val url: String? = null,
    @RemoteKey("wcategory_childs") val children: List<Any> = emptyList(),
    @RemoteKey("icon") val icon: String? = null
)
