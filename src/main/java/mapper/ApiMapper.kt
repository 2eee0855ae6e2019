package mapper

import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import order.OrderTracking

/** Maps an order's remote tracking history to its tracking steps (TrackingHistoryMapper; OrderRepository calls it). */
interface ApiMapper {
    fun mapHistory(from: OrderTrackingHistoryRemote): List<OrderTracking>
}
