package app.address4

import androidx.navigation.NavDirections
import app.forms.address.EditAddressFragmentDirections
import events.UiEvent

/** Where the address form sends the user, with the navigation action that gets there. */
sealed class NavigationDestination(val directions: NavDirections) {
    /** The CEP search, for the CEP typed in the form. */
    data class GoToSeldeZa(val cep: String) : NavigationDestination(EditAddressFragmentDirections.toSeldeZaAction())
}

/** What the address form's view model asks its screen to do. */
sealed interface NavigationEvent : UiEvent {
    data class NavigateToEvent(val navigation: NavigationDestination) : NavigationEvent

    /** The address was saved; addressId is the new address's id when one was created. */
    data class FinishOnEditAddressEvent(val addressId: Long? = null) : NavigationEvent

    data object CloseEvent : NavigationEvent
}
