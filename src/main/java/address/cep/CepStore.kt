package address.cep

import address.form.AddressFormState
import address.form.FormAddressEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The address form's state holder, shared by the screens that delegate their form to it
 * (MemberAddressFormViewModel: `CepStore by formAddressDelegate`).
 */
interface CepStore {
    suspend fun initForm(scope: CoroutineScope)

    fun formStateFlow(): Flow<AddressFormState>

    fun formEventFlow(): Flow<FormAddressEvent>

    fun setFormState(state: AddressFormState)

    fun isFormValid(): Boolean

    /** The form's action entry: the screen's events and the CEP list's pick (AddressFormEvent.OnCEPSelected). */
    fun onUIActions(action: address.form.AddressFormEvent)
}
