/*
 * Plain data class for return delivery contact and schedule, with non-null fields and the
 * preferred date kept as text.
 */
package com.norsania.domain.myaccount.orders.models.returns

data class OrderReturnDeliveryModel (
    val address: String,
    val city: String,
    val name: String,
    val phone: String,
    val preferredDate: String,
    val preferredTimeFrame: TimeFrame,
    val zipCode: String
)
