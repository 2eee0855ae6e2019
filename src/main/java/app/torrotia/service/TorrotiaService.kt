package app.torrotia.service

import com.norsania.remote.model.orders.torrotia.TorrotiaOrderDetailRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderGroupRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderListRemote
import result.Result2

/**
 * The marketplace (torrotia) orders API as TorrotiaOrdersRepository reads it: the member's order
 * list, one order group (the confirmation after a purchase) and one order's detail.
 */
interface TorrotiaService {
    suspend fun getTorrotiaOrders(): Result2<TorrotiaOrderListRemote>

    suspend fun getTorrotiaOrderGroup(orderId: String, page: Int): Result2<TorrotiaOrderGroupRemote>

    suspend fun getTorrotiaOrderDetail(orderId: String): Result2<TorrotiaOrderDetailRemote>
}
