/*
 * Holds the category list that Gson reads from a response's categories_data field.
 */
package com.norsania.remote.model.category

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignCategoriesResponseRemote(
    @SerializedName("categories_data") val categories: List<CampaignCategoryRemote> = emptyList()
)
