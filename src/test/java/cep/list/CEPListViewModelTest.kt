/*
 * Checks CEPListViewModel with proxy sources. The address repository's searchAddresses answers the
 * two found addresses, the data source answers the given address list for any call, and the
 * members API answers the given member. fetchCepList runs at construction and the looper is idled,
 * so items are ready before each test; pick then selects an item, confirms it and collects the
 * emitted events.
 */
package cep.list

import addressmodel.CepAddressModel
import android.os.Looper
import api.ContractApi
import app.address3.AddressFormatter
import app.basket8.AddressesEmptyCheck
import app.data.DataSource
import app.usecase.core.OrdersUseCase
import arrow.core.Either
import cep.list.uievents.CEPListEvent
import formaddress.FormAddressRepository
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.eventsOf
import testing.proxy
import ui.graphics.UiText

/** CEP list: the addresses found for the search, one picked and sent back to the address form, flagged FTB when the member must still give a first address. */
@RunWith(RobolectricTestRunner::class)
class CEPListViewModelTest {

    /**
     * The first address has a neighborhood and no number, the second a number and no neighborhood,
     * so each title shows which part it uses.
     */
    private val found = listOf(
        CepAddressModel(id = "a", postalCode = "01310100", street = "Avenida Paulista", neighborhood = "Bela Vista"),
        CepAddressModel(id = "b", postalCode = "01310200", street = "Avenida Paulista", number = "1000"),
    )

    /**
     * AddressesEmptyCheck gets both the stored addresses and the member, the two inputs that
     * decide isFtb here.
     */
    private fun viewModel(member: Member, addresses: List<Any>) = CEPListViewModel(
        OrdersUseCase(proxy<FormAddressRepository> { name, _ -> if (name == "searchAddresses") Result2.Success(found) else Unit }),
        AddressesEmptyCheck(proxy<DataSource> { _, _ -> addresses }, proxy<ContractApi> { _, _ -> Either.Right(member) }),
        AddressFormatter(),
    ).also { it.fetchCepList(); shadowOf(Looper.getMainLooper()).idle() }

    private fun pick(vm: CEPListViewModel, index: Int) = eventsOf(vm.eventFlow) {
        vm.onClickItem(vm.getUiState().value.items[index])
        vm.onClickAddButton()
    }

    @Test
    fun `the found addresses are listed and the picked one goes back, FTB for a member with no address yet`() {
        val vm = viewModel(Member(id = 7, email = "ana@example.com", registeredDate = null), emptyList())

        val items = vm.getUiState().value.items
        // The title is "CEP", then the postal code and street, then the neighborhood in the first
        // address and the number in the second, joined with spaces.
        assertEquals(UiText.LiteralText("CEP 01310100 Avenida Paulista Bela Vista"), items[0].itemState.title)
        assertEquals(UiText.LiteralText("CEP 01310200 Avenida Paulista 1000"), items[1].itemState.title)

        // A member with neither CPF nor SMS validated and no stored address is FTB.
        assertEquals(listOf(CEPListEvent.SelectCepItem(found[1], isFtb = true)), pick(vm, 1))
        // Selecting index 1 marks that item alone as selected.
        assertEquals(listOf(false, true), vm.getUiState().value.items.map { it.itemState.isSelected })
    }

    @Test
    fun `a member with validated CPF and phone, or with an address, is not FTB`() {
        val validated = Member(id = 7, email = "ana@example.com", registeredDate = null, hasCPFValidated = true, hasSMSValidated = true)
        // With both validations set and no addresses, the member is not FTB.
        assertEquals(listOf(CEPListEvent.SelectCepItem(found[0], isFtb = false)), pick(viewModel(validated, emptyList()), 0))

        val withAddress = Member(id = 7, email = "ana@example.com", registeredDate = null)
        // One stored address of any kind is enough to clear FTB, even without validations.
        assertEquals(listOf(CEPListEvent.SelectCepItem(found[0], isFtb = false)), pick(viewModel(withAddress, listOf(Any())), 0))
    }
}
