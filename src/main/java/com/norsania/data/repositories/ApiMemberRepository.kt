package com.norsania.data.repositories

import api.ApiDataSource
import arrow.core.raise.either
import api.ContractApi
import api.PaymentApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implements PaymentApi by first reading the contract status to get the member id, then calling
 * the data source with it. Every call makes one contract lookup per operation.
 */
class ApiMemberRepository(
    private val apiDataSource: ApiDataSource,
    private val memberRepository: ContractApi,
    private val dispatcher: CoroutineDispatcher
) : PaymentApi {

    override suspend fun getPaymentMethods() = withContext(dispatcher) {
        // Any Left from either bind ends the block early, so a failed contract lookup means the
        // data source is never called.
        either {
            val contract = memberRepository.getContractStatus().bind()
            val memberId = contract.memberId
            // The data source's success value is dropped; callers only get Unit or the error.
            apiDataSource.updateMemberId(memberId.toString()).bind()
            Unit
        }
    }

    override suspend fun getDefaultPayment() = withContext(dispatcher) {
        either {
            val contract = memberRepository.getContractStatus().bind()
            val memberId = contract.memberId
            // Returns the data source's own success value, unlike the operations that return Unit.
            apiDataSource.checkMemberActive(memberId.toString()).bind()
        }
    }

    override suspend fun removePayment(paymentId: String) = withContext(dispatcher) {
        either {
            val contract = memberRepository.getContractStatus().bind()
            val memberId = contract.memberId
            apiDataSource.removePaymentMethod(memberId.toString(), paymentId).bind()
            Unit
        }
    }

    // Runs on the caller's context, unlike the other operations.
    override suspend fun addPayment(method: String, reference: String) = either {
        val contract = memberRepository.getContractStatus().bind()
        val memberId = contract.memberId
        apiDataSource.addPaymentMethod(memberId.toString(), method, reference).bind()
        Unit
    }
}
