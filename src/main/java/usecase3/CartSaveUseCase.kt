/*
 * Saves the address and then calls for contract terms through one CancellationHandle, returning
 * Success(Unit) once both finish. A CancellationException is mapped, using the handle, into a
 * Failure, and any other throwable is converted and rethrown.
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

class CartSaveUseCase (
    private val repository: DataSource,
    private val memberRepository: ContractApi
) {
    suspend fun saveCart(address: MemberAddress):  Result2<Unit> {
        val handle = CancellationHandle(false)
        try {
            handle.execute(repository.save(address))
            // This runs only after the save succeeds, and its result is discarded.
            handle.execute(memberRepository.getContractTerms())
            handle.close()
            return Result2.Success(Unit)
        } catch (e: CancellationException) {
            handle.close()
            return Result2.Failure(ErrorMapper.map(e, handle))
        } catch (e: Throwable) {
            // The handle is closed before rethrowing, as on the other two exits.
            handle.close()
            throw e.toThrowable()
        }
    }
}
