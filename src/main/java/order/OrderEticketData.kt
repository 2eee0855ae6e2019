/*
 * Carries eTicket code and data with carrier name, URL and a CarrierType; only player and
 * otherLinks are non-null.
 */
package order

import androidx.annotation.Keep
import app.delivery2.CarrierType

@Keep
data class OrderEticketData(
        val eTicketCode: String?,
        val eTicketData: String?,
        val carrierName: String?,
        val carrierUrl: String?,
        val player: CarrierType,
        val otherLinks: List<String>
)
