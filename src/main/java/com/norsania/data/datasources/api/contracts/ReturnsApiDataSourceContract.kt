/*
 * Declares the return flow for an order: loading what can be returned, submitting a return
 * request, reading one return's detail, and fetching its waybill PDF as a stream. Every call is
 * keyed by order id, and the two lookups also take a uuid string.
 */
package com.norsania.data.datasources.api.contracts

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import io.reactivex.Single
import java.io.InputStream

interface ReturnsApiDataSourceContract {
    fun getReturnableData(
        orderId: Long,
        uuid: String
    ): Single<OrderReturnableDataModel>

    fun returnOrder(
        orderId: Long,
        returnRequest: OrderReturnRequestModel
    ): Single<Long>

    fun getReturnDetail(
        orderId: Long,
        returnId: Long,
        uuid: String
    ): Single<OrderReturnDetailModel>

    /**
     * Whoever subscribes must close the stream.
     */
    fun serveWaybillPdf(
        orderId: Long,
        returnId: Long
    ): Single<InputStream>
}
