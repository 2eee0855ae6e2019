/*
 * Holds an address form's state in a StateFlow and turns UI events into reducer updates, validator
 * checks and one-shot effects. onUIActions routes each AddressFormEvent to a private handler,
 * which writes through AddressFormReducer and, if the matching AddressValidator check fails,
 * writes the validator's returned field state so errors show. CEP entry runs a remote lookup
 * through the product use case and merges either its result or an error message. Effects go out
 * over a rendezvous channel. Lookups and effects launch on the scope that initForm stores, so
 * nothing is launched until initForm has loaded the selectors.
 */
package address.cep

import address.form.FormAddressEvent as AddressFormEffect
import address.form.AddressFormEvent
import address.form.AddressFormState
import address.validation.AddressValidator
import app.address5.AddressFormReducer
import app.address5.AddressRequestBuilder
import app.dropdown.DropDownItem
import app.errors.ApiError
import app.forms.address2.FormAddressDefaultState
import app.usecase.core.CatalogUseCase
import app.usecase.core.ProductUseCase
import addressmodel.CepAddressModel
import com.norsania.br.R
import result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.segmented.SegmentedOptionButtonState

class CepViewModel(
    private val getAddressSelectorsUseCase: CatalogUseCase,
    private val getCEPInfoUseCase: ProductUseCase,
    private val reducer: AddressFormReducer,
    private val mapper: AddressRequestBuilder,
    private val validator: AddressValidator
): CepStore {
    /**
     * Stays null until initForm completes; every scope?.launch below does nothing while it is
     * null, so CEP lookups and effects are dropped, not queued.
     */
    private var scope: CoroutineScope? = null

    private val stateFlow = MutableStateFlow(
        FormAddressDefaultState.getDefaultState()
    )
    /**
     * With RENDEZVOUS capacity, send suspends until a collector of formEventFlow takes the value,
     * which is why emitEvent sends from a launched coroutine and not on the caller's thread.
     */
    private val effectChannel = Channel<AddressFormEffect>(
        capacity = Channel.RENDEZVOUS
    )

    override fun formEventFlow(): Flow<AddressFormEffect> = effectChannel.receiveAsFlow()
    override fun formStateFlow(): StateFlow<AddressFormState> = stateFlow.asStateFlow()
    val state get() = formStateFlow()
    /**
     * Exposes the writable flow itself, so callers holding this can bypass the reducer and
     * validator.
     */
    val mutableState get() = stateFlow

    /**
     * Runs the full-state check only for its Boolean; the marked-up state it returns is discarded,
     * so calling this never changes what the UI shows.
     */
    override fun isFormValid(): Boolean = validator.validateState(stateFlow.value).second

    /**
     * Merges a lookup result or a picked address into the form, then validates the whole state.
     * The validated copy is written only when validation fails; on success the reducer's state
     * stands unchanged.
     */
    private fun handleResult(result: CepAddressModel) {
        mutableState.update { current ->
            reducer.applyCepLookup(current, result)
        }

        val (updatedState, isValid) = validator.validateState(stateFlow.value)
        if (!isValid) {
            mutableState.update { updatedState }
        }
    }

    /**
     * Skips all work when the text equals the stored CEP value. Otherwise the text is stored
     * first, then the ZIP is validated. An invalid ZIP is written with its error state and no
     * lookup runs; a valid one starts the remote lookup.
     */
    private fun searchCep(value: String) {
        if (value == stateFlow.value.cep.value) return

        stateFlow.update { current ->
            reducer.updateCep(current, value)
        }

        val (cepState, isValid) = validator.validateZip(stateFlow.value.cep)
        if(!isValid) {
            stateFlow.update { current ->
                current.copy(cep = cepState)
            }
            return
        }
        // If scope is still null, the typed CEP is stored but the lookup never runs.
        scope?.launch {
            stateFlow.update { current ->
                current.copy(
                    // the text input state has no isValidated flag (nothing reads one): the validated cep state is kept as is
                    cep = cepState
                )
            }
            // Success merges the returned address; Failure routes the ApiError to setErrorMessage,
            // which writes a message onto the CEP field.
            when (val info = getCEPInfoUseCase(value)) {
                is Result2.Success -> handleResult(info.value)
                is Result2.Failure -> setErrorMessage(info.value)
            }
        }
    }

    private fun emitZipInput(value: String) {
        emitEvent(AddressFormEffect.ZipCodeChanged(value))
    }

    /**
     * Confirm either marks errors or saves, never both. An invalid form gets the validator's state
     * written back and nothing is emitted. A valid form is turned into a request by the builder
     * and sent as SaveAddress.
     */
    private fun emitAddressResult() {
        val (updatedState, isValid) = validator.validateState(state.value)
        if (!isValid){
            mutableState.value = updatedState
            return
        }
        emitEvent(
            AddressFormEffect.SaveAddress(
                mapper.buildRequest(state.value)
            )
        )
    }

    private fun setZipCode(value: String) {
        stateFlow.update { current ->
            reducer.updateComplement(current, value)
        }
    }

    /**
     * Stores the value as the receiver full name through the reducer and writes the validator's
     * name state only when the check fails; the other single-field setters below follow the same
     * update-then-validate pattern.
     */
    private fun setCity(value: String) {
        stateFlow.update { current ->
            reducer.updateFullName(current, value)
        }
        val (updatedState, isValid) = validator.validateFullName(stateFlow.value.receiverFullName)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    receiverFullName = updatedState
                )
            }
            return
        }
    }

    private fun setStreet(value: String) {
        stateFlow.update { current ->
            reducer.updateDistrict(current, value)
        }
        val (updatedState, isValid) = validator.validateNeighborhood(stateFlow.value.district)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    district = updatedState
                )
            }
            return
        }
    }

    private fun setNeighborhood(value: String) {
        stateFlow.update { current ->
            reducer.updateCpf(current, value)
        }
        val (updatedState, isValid) = validator.validateCpf(stateFlow.value.receiverCPF)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    receiverCPF = updatedState
                )
            }
            return
        }
    }

    private fun setState(value: String) {
        stateFlow.update { current ->
            reducer.updatePhone(current, value)
        }
        val (updatedState, isValid) = validator.validateComplement(stateFlow.value.receiverPhone)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    receiverPhone = updatedState
                )
            }
            return
        }
    }

    private fun setCountry(value: String) {
        stateFlow.update { current ->
            reducer.updateStreetName(current, value)
        }
        val (updatedState, isValid) = validator.validateStreet(stateFlow.value.streetName)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    streetName = updatedState
                )
            }
            return
        }
    }

    private fun setAddressFields(value: String) {
        stateFlow.update { current ->
            reducer.updateStreetNumber(current, value)
        }
        // Both the number and its type selector are checked together, and if either fails both
        // validated states are written, so a bad number also shows the type selector's error
        // state.
        val (numberState, isNumberValid) = validator.validateNumber(stateFlow.value.streetNumber)
        val (typeState, isTypeValid) = validator.validateSelection(stateFlow.value.streetNumberType)
        if (!isNumberValid || !isTypeValid) {
            stateFlow.update { current ->
                current.copy(
                    streetNumber = numberState,
                    streetNumberType = typeState
                )
            }
            return
        }
    }

    /**
     * Marks as selected only the options equal to the chosen one and clears the selector's error
     * flag, with no validator call.
     */
    private fun selectOption(option: SegmentedOptionButtonState) {
        stateFlow.update { current ->
            val updatedOptions = current.streetNumberType.options.map {
                it.copy(selected = it == option)
            }
            current.copy(
                streetNumberType = current.streetNumberType.copy(
                    isError = false,
                    options = updatedOptions
                )
            )
        }
    }

    private fun setReference(value: String) {
        stateFlow.update { current ->
            reducer.updateTown(current, value)
        }
        val (updatedState, isValid) = validator.validateCity(stateFlow.value.town)
        if (!isValid){
            stateFlow.update { current ->
                current.copy(
                    town = updatedState
                )
            }
            return
        }
    }

    /**
     * Stores the reference point with no validation, as do setZipCode and selectAddressType.
     */
    private fun setComplement(value: String) {
        stateFlow.update { current ->
            reducer.updateReferencePoint(current, value)
        }
    }

    private fun selectAddressType(value: DropDownItem) {
        stateFlow.update { current ->
            reducer.selectAddress(current, value)
        }
    }

    /**
     * Each event gets its own coroutine, so the caller never waits for a collector; with no scope
     * the event is lost.
     */
    private fun emitEvent(event: AddressFormEffect) {
        scope?.launch {
            effectChannel.send(event)
        }
    }

    /**
     * Replaces the whole state with the one passed in, skipping the reducer and validator.
     */
    override fun setFormState(state: AddressFormState) {
        stateFlow.update { state }
    }

    /**
     * ErrorCodeError shows the fixed incorrect-ZIP string, MessageError shows the server's own
     * text, and any other ApiError falls back to the generic CEP search error string.
     */
    private fun setErrorMessage(value: ApiError){
        stateFlow.update { current ->
            when (value) {
                is ApiError.ErrorCodeError ->
                    reducer.showCepErrorRes(current, R.string.ftb_step2_validation_zip_incorrect)

                is ApiError.MessageError ->
                    reducer.showCepErrorText(current, value.message)

                else ->
                    reducer.showCepErrorRes(current, R.string.error_search_cep)
            }
        }
    }

    /**
     * Each event maps to exactly one handler. The handler names differ from the fields they write,
     * so the call inside each handler shows which field changes.
     */
    override fun onUIActions(actions: AddressFormEvent) {
        when(actions) {
            is AddressFormEvent.OnSelectAddressType -> selectAddressType(actions.selectedItem)
            is AddressFormEvent.OnReceiverFullNameChanged -> setCity(actions.fullName)
            is AddressFormEvent.OnReceiverCPFChanged -> setNeighborhood(actions.cpf)
            is AddressFormEvent.OnReceiverPhoneChanged -> setState(actions.phone)
            is AddressFormEvent.OnStreetNameChanged -> setCountry(actions.streetName)
            is AddressFormEvent.OnStreetNumberChanged -> setAddressFields(actions.streetNumber)
            is AddressFormEvent.OnCEPChanged -> searchCep(actions.cep)
            is AddressFormEvent.OnComplementChanged -> setZipCode(actions.complement)
            is AddressFormEvent.OnDistrictChanged -> setStreet(actions.district)
            is AddressFormEvent.OnReferencePointChanged -> setComplement(actions.referencePoint)
            is AddressFormEvent.OnTownChanged -> setReference(actions.town)
            AddressFormEvent.OnClickConfirm -> emitAddressResult()
            is AddressFormEvent.OnClickCEP -> emitZipInput(actions.cep)
            // the picked CEP comes as app.address6.Address; the reducer's lookup reads CepAddressModel
            is AddressFormEvent.OnCEPSelected -> handleResult(actions.cep.let {
                CepAddressModel(postalCode = it.cep, street = it.address, neighborhood = it.district, city = it.city,
                    state = it.stateName, stateCode = it.stateCode, streetType = it.streetType)
            })
            is AddressFormEvent.OnStreetNumberTypeSelected -> selectOption(actions.option)
        }
    }

    /**
     * Loads the selector catalog as an id-to-value map; with associate, a repeated id keeps its
     * last value. The scope is stored only after the selectors are in the state, so lookups and
     * effects cannot launch before then.
     */
    override suspend fun initForm(scope: CoroutineScope) {
        val selectors = getAddressSelectorsUseCase.execute().associate { it.id to it.value }

        mutableState.update { current ->
            reducer.updateAddressSelectors(current, selectors)
        }

        this@CepViewModel.scope = scope
    }
}
