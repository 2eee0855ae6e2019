/*
 * Implements PaymentApi by fetching the contract status through ContractApi, using its id as the
 * member id, and passing that id as a string to one call on the SMS validation data source. Each
 * operation wraps this two-step chain in a cancellation block, where execute and bind unwrap each
 * step's result. Three operations switch to the injected dispatcher, and addPayment does not.
 */
package com.norsania.data.repositories

import datasource.SmsValidationService as ApiDataSource
import result.cancellation
import api.ContractApi
import api.PaymentApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiMemberRepository(
    private val apiDataSource: ApiDataSource,
    private val memberRepository: ContractApi,
    private val dispatcher: CoroutineDispatcher
) : PaymentApi {

    override suspend fun getPaymentMethods() = withContext(dispatcher) {
        // Any failure from either lookup ends the block early, so a failed contract lookup means the
        // data source is never called.
        cancellation {
            val contract = execute(memberRepository.getContractStatus())
            val memberId = contract.id
            // The data source's bound result is discarded so the block yields Unit.
            apiDataSource.sendSmsCode(memberId.toString()).bind()
            Unit
        }
    }

    override suspend fun getDefaultPayment() = withContext(dispatcher) {
        cancellation {
            val contract = execute(memberRepository.getContractStatus())
            val memberId = contract.id
            // This returns the bound data source value itself rather than Unit, unlike the other
            // operations.
            apiDataSource.shouldShowPhoneValidation(memberId.toString()).bind()
        }
    }

    override suspend fun removePayment(paymentId: String) = withContext(dispatcher) {
        cancellation {
            val contract = execute(memberRepository.getContractStatus())
            val memberId = contract.id
            // paymentId is forwarded as the second argument to verifySmsCode, after the member id.
            apiDataSource.verifySmsCode(memberId.toString(), paymentId).bind()
            Unit
        }
    }

    // Runs on the caller's context, unlike the other operations.
    override suspend fun addPayment(method: String, reference: String) = cancellation {
        val contract = execute(memberRepository.getContractStatus())
        val memberId = contract.id
        // method and reference are passed in that order after the member id.
        apiDataSource.updatePhoneNumber(memberId.toString(), method, reference).bind()
        Unit
    }
}
