/*
 * Gson model of one marketing promotion; its description, discount and code all arrive as nullable
 * strings.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketingPromotionRemote(
    @SerializedName("promotion_description")
    val description: String? = null,
    @SerializedName("promotion_discount")
    val discount: String? = null,
    @SerializedName("promotion_code")
    val promotionCode: String? = null,
)
