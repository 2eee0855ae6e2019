package navigation

import app.navigation.AppDestination
import events.UiEvent

/**
 * The events that the main screen's view model (app.checkout.main.CheckoutViewModel) sends to
 * MainActivity.
 */
interface AddressChange : UiEvent {
    /** Screens implementing it say whether the back arrow shows; the events keep the default. */
    fun isBackEnabled(): Boolean = true

    /** A Play update is wanted; priority is the mapped update priority. */
    data class UpdateNeeded(val priority: Int) : AddressChange

    data object RequestNotificationPermission : AddressChange

    data object NotificationPermissionDenied : AddressChange

    data class ShowAddressValidation(val memberAddressId: String, val addressName: String) : AddressChange

    data object ShowPhoneValidation : AddressChange

    data object ShowFlexibleUpdate : AddressChange

    data object ShowImmediateUpdate : AddressChange

    data class NavigateTo(val destination: AppDestination) : AddressChange
}
