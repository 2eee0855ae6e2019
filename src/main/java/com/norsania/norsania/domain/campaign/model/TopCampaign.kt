/*
 * Small campaign entry holding only an integer id and a logo string.
 */
package com.norsania.norsania.domain.campaign.model

data class TopCampaign(
    val id: Int,
    val logo: String
)
