/*
 * Groups summary, pricing and premium entries, each in a map keyed by string.
 */
package com.norsania.norsania.model.basket

import com.norsania.norsania.model.droppoint.PricingBean

data class BasketSummary (
    val summary: Map<String, BasketDataSummary>,
    val pricing: Map<String, PricingBean>,
    val premium: Map<String, PremiumData>
)
