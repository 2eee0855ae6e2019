/*
 * Checks SeldeZaViewModel with one repository proxy behind both use cases. getStates answers São
 * Paulo and Rio de Janeiro, and searchAddresses records its request and answers the current found
 * list. The form state drives the confirm button and the field errors, and search outcomes arrive
 * as events on eventFlow.
 */
package cep.search

import address.validation.AddressValidator
import address2.SelectedCepRequest
import address2.StateModel
import addressmodel.CepAddressModel
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorMapper
import app.platform.AndroidResourceProvider
import app.usecase.core.OrdersUseCase
import app.usecase.core.WishlistUseCase
import cepsearchevent.SearchEvent
import core.validation.CpfValidator
import errorsheet.ErrorBottomSheetDelegateImpl
import formaddress.FormAddressRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.eventsOf
import testing.proxy

/** CEP search: the states fill the picker, a filled form is searched and what it finds opens the list; nothing found is FindError; an empty form shows its errors and searches nothing. */
@RunWith(RobolectricTestRunner::class)
class SeldeZaViewModelTest {

    /**
     * Every request that searchAddresses received, in order.
     */
    private val requests = mutableListOf<SelectedCepRequest?>()
    /**
     * What searchAddresses answers. It stays empty unless a test sets it, which gives the
     * nothing-found case.
     */
    private var found: List<CepAddressModel>? = emptyList()

    private val repository = proxy<FormAddressRepository> { name, args ->
        when (name) {
            "getStates" -> Result2.Success(listOf(StateModel("SP", "São Paulo"), StateModel("RJ", "Rio de Janeiro")))
            "searchAddresses" -> { requests += args[0] as SelectedCepRequest?; Result2.Success(found) }
            else -> Unit
        }
    }
    private val vm = SeldeZaViewModel(
        WishlistUseCase(repository), OrdersUseCase(repository), StateOptionMapper(), CepSearchRequestMapper(),
        AddressValidator(CpfValidator()),
        ErrorBottomSheetDelegateImpl(ErrorMapper(AndroidResourceProvider(ApplicationProvider.getApplicationContext()))),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The states load through the looper before selections exist, so idle() must run before
     * picking index 1, which is Rio de Janeiro as the second state listed.
     */
    private fun fillForm() {
        vm.loadCepStates(); idle()
        vm.onStateSelected(vm.getUiState().value.form.state.selections[1])
        vm.onCityChanged("Niterói"); vm.onStreetChanged("Rua A"); vm.onDistrictChanged("Centro")
    }

    @Test
    fun aFilledFormIsSearchedWithTheChosenStateAndWhatItFindsOpensTheList() {
        found = listOf(CepAddressModel(id = "1"))
        fillForm()
        // With state, city, street and district filled, the confirm button is enabled.
        assertTrue(vm.getUiState().value.confirmButton.enabled)
        val events = eventsOf(vm.eventFlow) { vm.onSearch(); idle() }
        assertEquals(listOf<Any>(SearchEvent.Navigate), events)
        val request = requests.single()!!
        // The request carries the state's id, not its name, along with the typed fields.
        assertEquals(listOf("RJ", "Niterói", "Rua A", "Centro"), listOf(request.state.id, request.city.name, request.street, request.districtName))
    }

    @Test
    fun nothingFoundIsFindErrorAndAnEmptyFormShowsItsErrorsAndSearchesNothing() {
        fillForm()
        // found is still empty here, so the search ends in FindError.
        assertEquals(listOf<Any>(SearchEvent.FindError), eventsOf(vm.eventFlow) { vm.onSearch(); idle() })

        // requests is cleared after the first search so that the check below sees only calls from
        // the next one.
        vm.onCityChanged(""); requests.clear()
        vm.onSearch(); idle()
        assertTrue(vm.getUiState().value.form.city.isError)
        // A blank city marks the field as an error and no request reaches the repository.
        assertTrue(requests.isEmpty())
    }
}
