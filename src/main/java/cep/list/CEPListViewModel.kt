/*
 * Loads entries through the use case, then keeps them both as raw entries and as labelled rows,
 * and tracks the picked id. The expected order is fetchCepList, onClickItem, then
 * onClickAddButton, which emits a selection event only when the picked id matches a loaded entry.
 */
package cep.list

import androidx.lifecycle.viewModelScope
import addressmodel.CepAddressModel as Address
import app.address3.AddressFormatter
import app.basket8.AddressesEmptyCheck
import result.Result2 as Result
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.core.OrdersUseCase
import cep.list.uievents.CEPListEvent
import cep.list.uievents.CEPListUiState
import cep.list.uievents.UICepListItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CEPListViewModel(
    private val getCEPListUseCase: OrdersUseCase,
    private val isFTBUseCase: AddressesEmptyCheck,
    private val mapper: AddressFormatter,
) : BaseMvvmViewModel() {

    private val uiStateStore = UiStateHolder(CEPListUiState())
    /**
     * This stays null until a row is tapped, and a reload does not clear it, so a stale id simply
     * finds no match.
     */
    private var selectedCepId: String? = null
    var cepItems: List<Address> = emptyList()

    fun getUiState(): StateFlow<CEPListUiState> = uiStateStore.state

    fun onClickAddButton() {
        // The lookup runs before launching, so the entry is fixed at click time; with no match,
        // nothing is dispatched.
        val selectedCepItem = cepItems.firstOrNull { it.id == selectedCepId }
        launchBlock {
            selectedCepItem?.let {
                dispatchEvent(CEPListEvent.SelectCepItem(it, isFTBUseCase.isAddressListEmpty()))
            }
        }
    }

    fun onClickItem(uiCepState: UICepListItem) {
        selectedCepId = uiCepState.id
        updateState { state ->
            state.copy(
                items = mapper.markSelected(state.items, uiCepState),
                buttonState = state.buttonState.copy(enabled = true),
            )
        }
    }

    fun fetchCepList() {
        viewModelScope.launch {
            val result = getCEPListUseCase()
            // A failed load leaves the list empty
            val items = when (result) {
                is Result.Failure -> result.error.let { emptyList() }
                is Result.Success -> result.getOrThrow().orEmpty()
            }
            // Raw entries are stored before the labels are published, so an add click after the
            // update searches the same list the rows came from.
            cepItems = items
            updateState { state ->
                state.copy(items = mapper.formatLabels(cepItems))
            }
        }
    }

    fun updateState(state: (CEPListUiState) -> CEPListUiState) {
        uiStateStore.update(state)
    }
}
