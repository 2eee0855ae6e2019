/*
 * Pairs an id with string and integer lists that Gson reads from _pricing and _premium.
 */
package com.norsania.norsania.model.basket

import com.google.gson.annotations.SerializedName

data class BasketDataSummary(
        val id: Int,
        @SerializedName("_pricing")
        val pricing: List<String>,
        @SerializedName("_premium")
        val premium: List<Int>
)
