package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import json.JsonName

/**
 * Delivery campaign amount, kept as the raw string; null when absent.
 */
@Keep
data class OrderDeliveryCampaign(
    @JsonName("amount") val amount: String? = null,
)
