package com.norsania.data.datasources.api.models.returns

/**
 * All fields are nullable
 */
data class OrderReturnDeliveryApiModel(
    val address: String?,
    val city: String?,
    val name: String?,
    val phone: String?,
    val preferredDate: String?,
    val preferredPickupTime: String?,
    val zipCode: String?
)
