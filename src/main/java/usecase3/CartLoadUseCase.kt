/*
 * Runs an address update and then a contract-terms call through one CancellationHandle, and
 * returns the update's id as Success. A CancellationException becomes a Failure mapped with the
 * handle, while any other throwable is converted and rethrown.
 */
package usecase3

import address.MemberAddress
import api.ContractApi
import app.data.DataSource
import result.Result2
import result.toThrowable
import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper

class CartLoadUseCase(private val repository: DataSource,
                      private val memberRepository: ContractApi
) {
    suspend fun loadCart(address: MemberAddress): Result2<Long> {
        val handle = CancellationHandle(false)
        try {
            val id = handle.execute(repository.update(address))
            // The result is discarded, but this call must finish before Success is built.
            handle.execute(memberRepository.getContractTerms())
            handle.close()
            return Result2.Success(id)
        } catch (e: CancellationException) {
            // The handle is closed on every exit path before the error is mapped or rethrown.
            handle.close()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            handle.close()
            throw e.toThrowable()
        }
    }
}
