package app.address

import formaddress.FormAddressRepository
import app.address.mapper.CepAddressMapper
import addressmodel.CepAddressModel
import address2.SelectedCepRequest
import address2.StateModel
import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import search.SearchStateStore as LocalDataSource
import addressremote.AddressRemoteDataSource
import result.Result2
import result.wrapException

/**
 * Implements FormAddressRepository by running every call on the injected dispatcher, passing
 * remote results through mapper, and keeping searched addresses and address types in
 * localDataSource between calls.
 */
class AddressRepository(
    private val remoteDataSource: AddressRemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val mapper: CepAddressMapper,
    private val dispatcher: CoroutineDispatcher
) : FormAddressRepository {

    override suspend fun getStates(): Result2<List<StateModel>> {
        return withContext(dispatcher) {
            // A Failure is passed back unchanged; only a Success value goes through the mapper.
            when (val result = remoteDataSource.fetchStates()) {
                is Result2.Success -> {
                    Result2.Success(mapper.toStateList(result.value))
                }

                is Result2.Failure -> result
            }
        }
    }

    override fun clearCache() {
        localDataSource.clear()
    }

    /**
     * A null request skips the remote search and returns the items already held in
     * localDataSource, which may come from an earlier search.
     */
    override suspend fun searchAddresses(cepRequest: SelectedCepRequest?): Result2<List<CepAddressModel>?> {
        return withContext(dispatcher) {
            val handle = CancellationHandle(false)

            try {
                if (cepRequest != null) {
                    val deferredResult = remoteDataSource.searchCep(
                        seldeZaRequestRemote = mapper.toSeldeZaRequest(cepRequest)
                    )

                    // A CancellationException thrown here is turned into a Failure below; any
                    // other Throwable is rethrown through wrapException.
                    val result = handle.unwrap(deferredResult)

                    localDataSource.items = mapper.toAddressModels(result)
                }

                val result = localDataSource.items

                // handle.cancel() runs on every exit path: success, cancellation and any other
                // error.
                handle.cancel()

                Result2.Success(result)
            } catch (e: CancellationException) {
                handle.cancel()

                Result2.Failure(
                    ErrorMapper.map(e, handle)
                )
            } catch (e: Throwable) {
                handle.cancel()

                throw wrapException(e)
            }
        }
    }

    override suspend fun getAddresses(): List<OptionModelI> {
        return withContext(dispatcher) {
            // Fill the local cache from remote when it holds no address types yet
            if (localDataSource.facets.isEmpty()) {
                // The Result2 from the load is not checked. On a Failure, facets stay empty and an
                // empty list is returned; other errors propagate.
                loadAddressTypes()
            }

            // Returns only the map's values, in its iteration order; the keys are dropped.
            localDataSource.facets.values.toList()
        }
    }

    override suspend fun fetchCepInfo(cep: String): Result2<CepAddressModel> {
        return withContext(dispatcher) {
            // Only hyphens are removed, so "01310-100" becomes "01310100", while spaces or dots
            // stay in the string.
            val cleanCep = cep.replace("-", "")

            when (val result = remoteDataSource.getCepInfo(cep = cleanCep)) {
                is Result2.Failure -> result
                is Result2.Success -> Result2.Success(mapper.toAddressModelFromCep(result.value))
            }
        }
    }

    suspend fun loadAddressTypes(): Result2<Unit> {
        return withContext(dispatcher){
            val handle = CancellationHandle(false)

            try {
                // facets is replaced only after unwrap returns, so a failed load leaves the
                // previous map in place.
                localDataSource.facets = mapper.toOptionsMap(
                        addressTypesList = handle.unwrap(
                            result = remoteDataSource.fetchAddressTypes()
                        ).addressTypes
                    )

                handle.cancel()

                Result2.Success(Unit)
            }catch (e: CancellationException){
                handle.cancel()

                // The Failure is built by ErrorMapper from both the exception and the handle.
                Result2.Failure(
                    ErrorMapper.map(e, handle)
                )
            }catch (e: Throwable) {
                handle.cancel()

                throw wrapException(e)
            }
        }
    }
}
