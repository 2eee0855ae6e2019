/*
 * Loads one order's detail from the SelfCare API by its id and converts the API response into the
 * domain OrderDetailModel with the injected mapper.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.OrdersApiDataSourceContract
import com.norsania.data.datasources.api.mappers.orders.OrderDetailMapper
import com.norsania.data.datasources.api.services.OrdersApiService
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class OrdersApiDataSource @Inject constructor(
    @Named("SelfCare") apiClient: ApiClient,
    private val orderDetailMapper: OrderDetailMapper
) : OrdersApiDataSourceContract {

    /**
     * Created from the SelfCare client's Retrofit instance when the data source is constructed.
     */
    private val service: OrdersApiService = apiClient.retrofit.create(OrdersApiService::class.java)

    /**
     * An error from the request reaches the caller unmapped.
     */
    override fun getOrderDetail(orderId: Long): Single<OrderDetailModel> =
        service.getOrderDetail(orderId).map(orderDetailMapper::map)
}
