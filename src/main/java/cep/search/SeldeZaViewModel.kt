/*
 * Holds the CEP search form and drives its two loads: loadCepStates fills the state picker, and
 * onSearch validates the form, then searches for addresses and reports the outcome as a
 * SearchEvent. Every field edit goes through updateForm, so the search button's enabled flag is
 * always recomputed from the same form. Failures of either call go to showError.
 */
package cep.search

import address.validation.AddressValidator
import app.cep.SeldeZaFormState
import app.dropdown.UIDropDownItem
import app.search2.UICEPSearchState
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.core.OrdersUseCase
import app.usecase.core.WishlistUseCase
import cepsearchevent.SearchEvent
import com.norsania.br.R
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.StateFlow
import result.Result2

/**
 * View model of the CEP search screen (SeldeZaFragment): the states come from getStatesUseCase, the
 * addresses found from searchAddressesUseCase; errors go to the error sheet.
 */
class SeldeZaViewModel(
    private val getStatesUseCase: WishlistUseCase,
    private val searchAddressesUseCase: OrdersUseCase,
    private val stateMapper: StateOptionMapper,
    private val requestMapper: CepSearchRequestMapper,
    private val validator: AddressValidator,
    private val errorDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorDelegate {

    /**
     * This is the one copy of the screen's state, and the screen reads it only through getUiState.
     */
    private val uiState = UiStateHolder(UICEPSearchState())

    fun getUiState(): StateFlow<UICEPSearchState> = uiState.state

    /**
     * The picker's options stay empty until this succeeds; a failure leaves them as they were.
     */
    fun loadCepStates() = launchBlock {
        uiState.update { it.copy(isLoading = true) }
        when (val result = getStatesUseCase()) {
            is Result2.Success -> updateForm { it.copy(state = it.state.copy(selections = stateMapper.toOptions(result.value))) }
            is Result2.Failure -> showError(result.error)
        }
        // Loading is cleared after both outcomes.
        uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Choosing a state also clears that field's earlier validation error.
     */
    fun onStateSelected(item: UIDropDownItem) = updateForm { it.copy(state = it.state.copy(selected = item, isError = false, supportingText = null)) }

    fun onCityChanged(text: String) = updateForm { it.copy(city = it.city.copy(value = text)) }

    fun onStreetChanged(text: String) = updateForm { it.copy(streetName = it.streetName.copy(value = text)) }

    fun onDistrictChanged(text: String) = updateForm { it.copy(district = it.district.copy(value = text)) }

    /** Validates the form; a valid one is searched: addresses found go to the list, none is FindError. */
    fun onSearch() {
        // Validation runs on the current form whether or not the button is enabled. Each validator
        // returns the field with its error set and a validity flag.
        val form = uiState.state.value.form
        val (state, isStateValid) = validator.validateRequiredSelection(form.state, R.string.form_address_validator_state_error)
        val (city, isCityValid) = validator.validateCity(form.city)
        val (street, isStreetValid) = validator.validateStreet(form.streetName)
        val (district, isDistrictValid) = validator.validateNeighborhood(form.district)
        val checked = SeldeZaFormState(state = state, city = city, streetName = street, district = district)
        // The checked form is stored before any early return, so field errors show even when no
        // search is sent.
        uiState.update { it.copy(form = checked) }
        val request = requestMapper.toRequest(checked)
        // E.g. a blank city makes isCityValid false and nothing is sent; a null request, when no
        // state is chosen, stops here too.
        if (!(isStateValid && isCityValid && isStreetValid && isDistrictValid) || request == null) return
        launchBlock {
            uiState.update { it.copy(isLoading = true) }
            val result = searchAddressesUseCase(request)
            uiState.update { it.copy(isLoading = false) }
            // A search that succeeds with a null or empty list counts as FindError, the same as
            // finding nothing.
            when (result) {
                is Result2.Success -> dispatchEvent(if (result.value.isNullOrEmpty()) SearchEvent.FindError else SearchEvent.Navigate)
                is Result2.Failure -> showError(result.error)
            }
        }
    }

    /**
     * The button is enabled only when a state is chosen and city, street and district are all
     * non-blank; e.g. a district of spaces keeps it disabled. Any stricter rule is checked only in
     * onSearch.
     */
    private fun updateForm(change: (SeldeZaFormState) -> SeldeZaFormState) = uiState.update { state ->
        val form = change(state.form)
        val filled = form.state.selected != null && form.city.value.isNotBlank() &&
            form.streetName.value.isNotBlank() && form.district.value.isNotBlank()
        state.copy(form = form, confirmButton = state.confirmButton.copy(enabled = filled))
    }
}
