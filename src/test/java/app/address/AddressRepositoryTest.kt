/*
 * Drives AddressRepository against a dynamic proxy of AddressRemoteDataSource that records each
 * call and answers from cepAnswer or from a fixed one-entry search result. The first test checks
 * that a hyphenated CEP reaches the remote without its hyphen and that a failure comes back
 * unchanged. The second checks how a street search is sent, and that a later search with a null
 * request returns the kept result without a second remote call.
 */
package app.address

import address2.AddressChange
import address2.SelectedCepRequest
import address2.StateModel
import search.state.SearchState
import addressremote.AddressRemoteDataSource
import app.address.mapper.CepAddressMapper
import app.errors.ApiError
import com.norsania.remote.model.address.cep.CEPDataRemote
import com.norsania.remote.model.address.cep.CEPInfoRemote
import com.norsania.remote.model.address.cep.CEPRemote
import com.norsania.remote.model.address.cep.SeldeZaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.Result2
import java.lang.reflect.Proxy

/** The address form's CEP data: lookup by CEP, street search (cached), and failures passed on. */
class AddressRepositoryTest {

    /**
     * Each remote call as (method name, first argument, or null when there are none); the tests
     * assert on its size, so any extra remote call fails them.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Mutable so a test can switch the lookup answer to a failure after the first call.
     */
    private var cepAnswer: Result2<CEPInfoRemote> = Result2.Success(CEPInfoRemote(cep = "01310100", stateCode = "SP", city = "São Paulo", streetName = "Paulista"))

    private val remote = Proxy.newProxyInstance(
        AddressRemoteDataSource::class.java.classLoader, arrayOf(AddressRemoteDataSource::class.java),
    ) { _, m, args ->
        calls += m.name to args?.firstOrNull()
        // Any other method throws IllegalStateException carrying the method name, so an unplanned
        // remote call surfaces as a test error.
        when (m.name) {
            "getCepInfo" -> cepAnswer
            "searchCep" -> Result2.Success(CEPDataRemote(cepMap = mapOf("k1" to CEPRemote(cep = "01310100", address = "Avenida Paulista", district = "Bela Vista"))))
            else -> error(m.name)
        }
    } as AddressRemoteDataSource

    /**
     * JUnit 4 builds a new instance per test method, so calls and the repository's SearchState
     * start empty in each test.
     */
    private val repository = AddressRepository(remote, SearchState(), CepAddressMapper(), Dispatchers.Unconfined)

    @Test
    fun aCepIsLookedUpWithoutItsHyphenAndAFailureIsPassedOn() = runBlocking {
        val found = repository.fetchCepInfo("01310-100") as Result2.Success
        // "01310-100" must reach the remote as "01310100".
        assertEquals("getCepInfo" to "01310100", calls.single())
        assertEquals(listOf("Paulista", "SP", "São Paulo"), with(found.value) { listOf(street, stateCode, city) })

        cepAnswer = Result2.Failure(ApiError.NotFoundError)
        assertEquals(Result2.Failure(ApiError.NotFoundError), repository.fetchCepInfo("99999-999"))
    }

    @Test
    fun aStreetSearchIsSentByStateCodeAndCachedForALaterReadWithoutRequest() = runBlocking {
        val request = SelectedCepRequest(StateModel("SP", "São Paulo"), AddressChange("São Paulo"), "Paulista", "Bela Vista")
        val found = (repository.searchAddresses(request) as Result2.Success).value.orEmpty()
        // The request's order is state code, city, district, street, while SelectedCepRequest
        // takes the street before the district.
        assertEquals(SeldeZaRequest("SP", "São Paulo", "Bela Vista", "Paulista"), calls.single().second)
        assertEquals(listOf("k1" to "Avenida Paulista"), found.map { it.id to it.street })

        // A null request reads the result kept by the first search; calls staying at size 1 proves
        // no request went out.
        assertEquals(found, (repository.searchAddresses(null) as Result2.Success).value)
        assertEquals(1, calls.size)
    }
}
