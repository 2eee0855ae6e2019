/*
 * Retrofit declaration that loads one order's detail by its numeric id.
 */
package com.norsania.data.datasources.api.services

import com.norsania.data.datasources.api.models.orders.OrderDetailApiModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface OrdersApiService {

    @GET(ORDER_DETAIL_ENDPOINT)
    fun getOrderDetail(@Path(ORDER_ID_PLACEHOLDER) orderId: Long): Single<OrderDetailApiModel>

    companion object {
        private const val ORDER_DETAIL_ENDPOINT = "/order/{orderId}"
        // Must match the {orderId} segment of ORDER_DETAIL_ENDPOINT, or Retrofit throws when it
        // parses getOrderDetail.
        private const val ORDER_ID_PLACEHOLDER = "orderId"
    }
}
