/*
 * Campaign record with identity, logo, date windows, day numbers and integer flags.
 */
package com.norsania.norsania.domain.campaign.model

import java.util.Date

/**
 * As a data class, equality and hashCode cover all twelve fields, including the Date values.
 */
data class CampaignDetail(
    val pk: Long,
    val name: String,
    val logo: String,
    val endDate: Date,
    val startDate: Date,
    val endDay: Int,
    val startDay: Int,
    val channel: Int,
    val startDeliveryDate: Date,
    val endDeliveryDate: Date,
    val expires: Int,
    val campaignOpen: Int
)
