/*
 * Drives CepViewModel through an in-test FormAddressRepository. store() builds the view model with
 * both use cases over that one repository and runs initForm before any test acts. Each test then
 * sends one UI action and reads the resulting form state. The repository knows a single CEP, so
 * lookups of any other code fail.
 */
package address.cep

import address.form.AddressFormEvent
import address.validation.AddressValidator
import addressmodel.CepAddressModel
import app.address.OptionModelI
import app.address5.AddressFormReducer
import app.address5.AddressRequestBuilder
import app.address6.Address
import app.usecase.core.CatalogUseCase
import app.usecase.core.ProductUseCase
import core.validation.CpfValidator
import formaddress.FormAddressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.Result2

/** The address form's CEP: a typed CEP is looked up and fills the address; a CEP picked from the list fills it too. */
class CepViewModelTest {

    /**
     * A typed CEP maps to these fields; streetType and street are expected joined as "Avenida
     * Paulista".
     */
    private val found = CepAddressModel(postalCode = "01310100", street = "Paulista", neighborhood = "Bela Vista",
        city = "São Paulo", state = "SP", stateCode = "SP", streetType = "Avenida")

    private fun store(): CepViewModel {
        val repository = object : FormAddressRepository {
            override suspend fun getStates() = Result2.Success(emptyList<address2.StateModel>())
            override fun clearCache() {}
            override suspend fun searchAddresses(cepRequest: address2.SelectedCepRequest?) = Result2.Success<List<CepAddressModel>?>(null)
            // The only address type offered; after a lookup, the form's type selection is expected
            // to hold its key "2".
            override suspend fun getAddresses() = listOf(OptionModelI("2", "Casa"))
            // Only an exact match on the eight-digit string succeeds; anything else, a masked
            // "01310-100" included, gets an UnknownError failure.
            override suspend fun fetchCepInfo(cep: String): Result2<CepAddressModel> =
                if (cep == found.postalCode) Result2.Success(found) else Result2.Failure(app.errors.ApiError.UnknownError)
        }
        return CepViewModel(CatalogUseCase(repository), ProductUseCase(repository), AddressFormReducer(),
            AddressRequestBuilder(), AddressValidator(CpfValidator())).also {
            // runBlocking waits for initForm. The Unconfined scope starts any coroutine launched
            // in it at once on the calling thread, and the assertions rely on this to read the
            // state right after each action.
            runBlocking { it.initForm(CoroutineScope(Dispatchers.Unconfined)) }
        }
    }

    @Test
    fun aTypedCepIsLookedUpAndFillsTheAddress() {
        val cep = store()
        cep.onUIActions(AddressFormEvent.OnCEPChanged("01310100"))
        val state = cep.state.value
        assertEquals("Avenida Paulista", state.streetName.value)
        assertEquals("Bela Vista", state.district.value)
        assertEquals("São Paulo", state.town.value)
        assertEquals(listOf("2"), state.addressType.selections.map { it.key })
    }

    @Test
    fun aCepPickedFromTheListFillsTheAddress() {
        val cep = store()
        // The picked address is passed whole, so the CEP field is filled from it as well as the
        // street and town.
        cep.onUIActions(AddressFormEvent.OnCEPSelected(Address("SP", "SP", "São Paulo", "Bela Vista", "Avenida", "Paulista", "01310100")))
        val state = cep.state.value
        assertEquals("01310100", state.cep.value)
        assertEquals("Avenida Paulista", state.streetName.value)
        assertEquals("São Paulo", state.town.value)
    }
}
