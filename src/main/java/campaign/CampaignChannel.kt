/*
 * Data class holding a nullable channel id and optional start and end times.
 */
package campaign

import java.time.LocalDateTime

data class CampaignChannel (
    private val channelId: Int?,
    private val startDate: LocalDateTime?,
    private val endDate:LocalDateTime?
)
