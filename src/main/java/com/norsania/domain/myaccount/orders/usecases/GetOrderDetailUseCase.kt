/*
 * Loads one order's detail as a Single from the orders repository, forwarding the order id
 * unchanged, with no validation here, so zero or negative ids reach the repository.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import com.norsania.domain.repositories.OrdersRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class GetOrderDetailUseCase @Inject constructor(
    private val repository: OrdersRepositoryContract
) {

    fun execute(orderId: Long): Single<OrderDetailModel> {
        return repository.getOrderDetail(orderId)
    }

}
