package cep.search

import address.validation.AddressValidator
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.core.OrdersUseCase
import app.usecase.core.WishlistUseCase
import errorsheet.ErrorBottomSheetDelegate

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
) : BaseMvvmViewModel()
