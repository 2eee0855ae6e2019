/*
 * Fetches one return's detail as a Single from the returns repository, forwarding order id, return
 * id and uuid unchanged and in that order.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.repositories.ReturnsRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class GetReturnDetailUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract
) {

    fun execute(orderId: Long, returnId: Long, uuid: String): Single<OrderReturnDetailModel> =
        repository.getReturnDetail(orderId, returnId, uuid)

}
