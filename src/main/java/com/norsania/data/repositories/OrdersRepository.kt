/*
 * Loads one order's details from the orders API and remembers that order's uuid in shared app
 * memory as it passes through.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.OrdersApiDataSourceContract
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import com.norsania.domain.repositories.OrdersRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class OrdersRepository @Inject constructor(
    private val ordersApiDataSource: OrdersApiDataSourceContract,
    private val appMemoryDataSource: AppMemoryDataSourceContract
) : OrdersRepositoryContract {

    override fun getOrderDetail(orderId: Long): Single<OrderDetailModel> {
        return ordersApiDataSource.getOrderDetail(orderId).map { orderDetail ->
            appMemoryDataSource.uuid = orderDetail.uuid
            orderDetail
        }
    }
}
