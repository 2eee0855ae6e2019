/*
 * Submits a return for an order and yields the Long emitted by the repository.
 * SelectedReturnableRowMapper first turns the selected lines, address id, optional time frame and
 * uuid into a request, and then the returns repository sends it.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.repositories.ReturnsRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class ReturnOrderUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract,
    private val selectedReturnableRowMapper: SelectedReturnableRowMapper
) {
    fun execute(
        orderId: Long,
        selectedReturnableLines: List<SelectedReturnableRowModel>,
        addressId: Long,
        selectedTimeFrame: OrderReturnTimeFrameModel?,
        uuid: String
    ): Single<Long> {
        // The mapper runs as soon as execute is called, before anyone subscribes, so a mapper
        // exception is thrown to the caller rather than emitted as a Single error; a null time
        // frame goes to the mapper as is.
        return selectedReturnableRowMapper
            .map(
                selectedReturnableLines,
                addressId,
                selectedTimeFrame,
                uuid
            ).let {
                // orderId never reaches the mapper and is passed only to the repository.
                repository.returnOrder(orderId, it)
            }
    }
}
