package app.address2

import address.MemberAddress
import app.address.mapper.MemberAddressMapper
import app.data.DataSource
import app.errors.ApiError
import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.domain.repository.MemberAddressRepository
import kotlinx.coroutines.flow.first
import memberaddressremote.MemberAddressApiDataSource
import result.Result2
import result.ResultFactory
import result.Throwables

/**
 * Implementation of the member address repository.
 *
 * The class delegates persistence operations to two layers – a
 * [MemberAddressApiDataSource] and a [MemberAddressRepository].  On a
 * successful remote update the local store is updated via `upsert`;
 * on a successful remote creation the new address is inserted locally.
 * Errors raised during remote operations are mapped using
 * [ErrorMapper.map].  Any other throwable is passed through
 * [Throwables.nonFatalOrThrow] and rethrown.
 */
class AddressRepository(
    private val remoteDataSource: MemberAddressApiDataSource,
    private val localDataSource: MemberAddressRepository,
    private val mapper: MemberAddressMapper,
    private val dispatcher: CoroutineDispatcher,
) : DataSource {

    override suspend fun load(): Unit = withContext(dispatcher) { localDataSource.deleteAddresses() }

    /**
     * Updates an existing member address both remotely and locally.  The
     * [CancellationHandle] is released after the operation completes
     * regardless of success or failure.
     */
    override suspend fun save(address: MemberAddress): Result2<Unit> =
        withContext(dispatcher) {
            val handle = CancellationHandle(false)
            try {
                // Send the update to the remote backend
                val result = remoteDataSource.updateAddress(
                    address.id,
                    mapper.toAddressRemote(address)
                )
                // unwrap is inside the try so a failed remote result reaches the
                // CancellationException branch and becomes a Failure, and the local store is not
                // touched.
                val remoteAddress = handle.unwrap(result)
                // Compare the currently stored primary entry's id against the remote
                // identifier.
                val currentPrimary = localDataSource.observeDefaultAddress().first()
                // A null current entry makes this false, so the address is stored as non-primary;
                // the flag follows whichever entry loadCurrent returns, not the incoming address.
                val isPrimary = currentPrimary == remoteAddress.pk?.toLongOrNull()
                // Map the remote address to a local model and persist it
                val addressModel = mapper.toAddressRequestFromRemote(
                    remoteAddress,
                    isPrimary
                )
                // The local write happens only after the remote update succeeded, so the local
                // copy never runs ahead of the backend on this path.
                localDataSource.saveAddress(addressModel)
                handle.cancel()
                Result2.Success(Unit)
            } catch (e: CancellationException) {
                handle.cancel()
                // The handle is cancelled before mapping, and mapping still receives it, so the
                // error is built from a handle that is already cancelled.
                Result2.Failure(ErrorMapper.map(e, handle))
            } catch (e: Throwable) {
                handle.cancel()
                // Non-cancellation throwables are not turned into a Failure; they leave the
                // function after the handle is cancelled.
                throw Throwables.nonFatalOrThrow(e)
            }
        }

    /**
     * Creates a new member address remotely and then inserts it
     * locally.  Returns the remote identifier on success, or 0 when the
     * remote address has none.
     */
    override suspend fun update(address: MemberAddress): Result2<Long> =
        withContext(dispatcher) {
            val handle = CancellationHandle(false)
            try {
                val remoteAddress = handle.unwrap(
                    remoteDataSource.createAddress(mapper.toAddressRemote(address))
                )
                // Map to local model using the default primary flag
                val addressModel = mapper.toAddressRequestFromRemote(remoteAddress)
                // Uses insert rather than upsert, because this path creates a new record; the
                // primary flag is the mapper's default.
                localDataSource.saveAddress(addressModel)
                handle.cancel()
                // A remote address without an id still counts as success, and the caller gets 0
                // instead of null.
                Result2.Success(remoteAddress.pk?.toLongOrNull() ?: 0L)
            } catch (e: CancellationException) {
                handle.cancel()
                Result2.Failure(ErrorMapper.map(e, handle))
            } catch (e: Throwable) {
                handle.cancel()
                throw Throwables.nonFatalOrThrow(e)
            }
        }

    /**
     * Batch saves a list of addresses into the local datastore.
     * Mapping to local model is performed on the fly.
     */
    override suspend fun saveAll(list: List<MemberAddress>): Unit = withContext(dispatcher) {
        // An empty list is still passed through to the local saveAll.
        localDataSource.saveAddresses(list.map(mapper::toAddressRequest))
    }

    /**
     * Fetches a single address from the local datastore by identifier.
     * If the address is not found, returns a failure with
     * [ApiError.NotFoundError].
     */
    override suspend fun findById(id: Long): Result2<MemberAddress> = withContext(dispatcher) {
        // A missing row gives NotFoundError instead of null, so callers always get a Result2.
        localDataSource.getAddressById(id)
            ?.let(mapper::toMemberAddressModel)
            ?.let { ResultFactory.success(it) }
            ?: ResultFactory.failure(ApiError.NotFoundError)
    }

    /**
     * Loads all addresses from the local datastore.
     */
    override suspend fun loadAll(): List<MemberAddress> = withContext(dispatcher) {
        localDataSource.getAllAddresses().map(mapper::toMemberAddressModel)
    }

    /**
     * Observes all addresses in the local datastore as a Flow.
     */
    override fun observeAll(): Flow<List<MemberAddress>> =
        localDataSource.observeAddresses()
            .map { models -> models.map(mapper::toMemberAddressModel) }
            .flowOn(dispatcher)

    /**
     * Deletes an address from both the local datastore and the remote
     * backend, returning the result of the remote deletion.
     */
    override suspend fun deleteById(id: Long) = withContext(dispatcher) {
        // Delete locally first, then propagate the delete to the remote.
        localDataSource.deleteAddress(id)
        // The local row is already gone when the remote delete runs, so a failed remote delete
        // leaves the record only on the backend; the remote result is returned unchanged.
        remoteDataSource.deleteAddress(id)
    }
}
