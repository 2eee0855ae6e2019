/*
 * Holds a promotion's nullable name and amount, read from JSON by Gson.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionApiModel(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("name")
    val name: String?
)
