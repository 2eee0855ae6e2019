/*
 * Declares the returns operations for an order: reading returnable data and return details,
 * submitting a return request, and streaming a waybill PDF, all as Single results. Country,
 * country code and currency are synchronous getters, so callers get them without subscribing.
 */
package com.norsania.domain.repositories

import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import io.reactivex.Single
import java.io.InputStream

interface ReturnsRepositoryContract {

    fun getReturnableData(orderId: Long, uuid: String): Single<OrderReturnableDataModel>

    fun getReturnDetail(orderId: Long, returnId: Long, uuid: String): Single<OrderReturnDetailModel>

    fun returnOrder(orderId: Long, returnRequest: OrderReturnRequestModel): Single<Long>

    fun serveWaybillPdf(orderId: Long, returnId: Long): Single<InputStream>

    fun getCountry() : String

    fun getCountryCode() : String

    fun getCurrency() : CurrencyModel
}
