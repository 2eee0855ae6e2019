/*
 * Builds MemberAddressFormViewModel from real use cases over interfaces answered by a dynamic
 * proxy. Each test therefore controls only the few answers it needs: the saved address findById
 * returns, and the flag for the secure-address check. After init and one run of the main looper,
 * the form holds the loaded address. The tests then call onSave and onSecureUnchecked and read
 * whether the popup for a not-validated address shows.
 */
package app.forms.address

import address.MemberAddress
import address.cep.CepStore
import android.os.Looper
import api.ContractApi
import api.SessionApi
import app.data.DataSource
import checkout.address.AddressSelectionReducer
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import usecase3.CartLoadUseCase
import usecase3.CartSaveUseCase
import usecase3.DeleteItemUseCase
import usecase3.IsEnabledUseCase
import java.lang.reflect.Proxy

/** Editing a saved address: it is loaded into the form, and saving a selected address that is not validated asks first. */
@RunWith(RobolectricTestRunner::class)
class MemberAddressFormViewModelTest {

    /** An interface whose called methods answer from answers (by name); the rest answer null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
        // Answers are keyed by method name alone, so overloads sharing a name share one answer.
        val byName = answers.toMap()
        // A proxy routes toString, hashCode and equals through the handler as well, so they are
        // answered before any lookup in answers.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> byName[method.name] ?: if (method.returnType == Void.TYPE) null else Unit
            }
        } as T
    }

    private fun viewModel(saved: MemberAddress, secureAddressCheck: Boolean): MemberAddressFormViewModel {
        val addresses = fake<DataSource>("findById" to Result2.Success(saved))
        val contracts = fake<ContractApi>()
        // The form's flows emit nothing, and isFormValid answers false.
        val form = fake<CepStore>("formStateFlow" to emptyFlow<Any>(), "formEventFlow" to emptyFlow<Any>(), "isFormValid" to false)
        return MemberAddressFormViewModel(
            DeleteItemUseCase(addresses),
            CartSaveUseCase(addresses, contracts),
            CartLoadUseCase(addresses, contracts),
            IsEnabledUseCase(fake<SessionApi>("isLoggedIn" to secureAddressCheck)),
            AddressSelectionReducer(),
            saved.id.toString(),
            form,
            fake<ErrorBottomSheetDelegate>(),
        ).also {
            // init starts the load, and idling the main looper lets its posted work finish, so the
            // state read afterwards is the loaded one.
            it.init()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun savingASelectedAddressThatIsNotValidatedAsksBeforeClosing() {
        val vm = viewModel(MemberAddress(id = 7, isSelected = true, isValidated = false), secureAddressCheck = true)
        // The edit title, together with isLoading being false, shows that the address has finished
        // loading.
        val loaded = vm.getState().value
        assertEquals(com.norsania.br.R.string.account_edit_address_actionbar_title, loaded.title)
        assertFalse(loaded.isLoading)
        assertFalse(loaded.notValidatedAddressPopup.visible)

        vm.onSave()
        assertTrue(vm.getState().value.notValidatedAddressPopup.visible)

        // Turning the check off hides the popup again.
        vm.onSecureUnchecked()
        assertFalse(vm.getState().value.notValidatedAddressPopup.visible)
    }

    @Test
    fun aValidatedAddressOrAnOffCheckSavesWithoutAsking() {
        viewModel(MemberAddress(id = 7, isSelected = true, isValidated = true), secureAddressCheck = true).let {
            it.onSave()
            assertFalse(it.getState().value.notValidatedAddressPopup.visible)
        }
        // With the check off, even an address that is not validated saves without the popup.
        viewModel(MemberAddress(id = 7, isSelected = true, isValidated = false), secureAddressCheck = false).let {
            it.onSave()
            assertFalse(it.getState().value.notValidatedAddressPopup.visible)
        }
    }
}
