package order

import androidx.annotation.Keep
import carrier.CarrierType

/**
 * The code, data and carrier texts may be null, but player and otherLinks are required.
 */
@Keep
data class OrderEticketData(
        val eTicketCode: String?,
        val eTicketData: String?,
        val carrierName: String?,
        val carrierUrl: String?,
        val player: CarrierType,
        val otherLinks: List<OtherVendorLink>
)
