package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import nm.c_2

/**
 * Base for order list entries; every property has a default, so OrderMultiCampaign can extend it
 * with a no-argument constructor call.
 */
@Keep
open class OrderDataBase(
    @c_2("order_PK")
    val orderPk: Long = 0,
    @c_2("order_created")
    val orderCreated: String? = null,
    @c_2("ordstatus_description")
    val statusDescription: String? = null,
    @c_2("ordstatus_tracking")
    val statusTracking: String? = null,
    @c_2("campaign_name")
    val campaignName: String? = null,
    @c_2("campaign_PK")
    val campaignPK: Int = 0
)
