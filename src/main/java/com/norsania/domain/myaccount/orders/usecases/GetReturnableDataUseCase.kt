/*
 * Builds the data for a return by loading the order's returnable data and the member's user data
 * together and merging them into one OrderReturnableDataModel.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.repositories.ReturnsRepositoryContract
import com.norsania.domain.repositories.UserDetailsRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class GetReturnableDataUseCase @Inject constructor(
    private val returnsRepository: ReturnsRepositoryContract,
    private val userDetailsRepository: UserDetailsRepositoryContract
) {
    fun execute(orderId: Long, uuid: String): Single<OrderReturnableDataModel> =
        Single.zip(
            returnsRepository.getReturnableData(orderId, uuid),
            userDetailsRepository.getUserData(),
            { returnableData: OrderReturnableDataModel, userMember: UserMemberModel ->
                returnableData.copy(
                    userMember = userMember
                )
            }
        )
}
