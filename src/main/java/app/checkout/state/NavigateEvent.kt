package app.checkout.state

/**
 * The checkout screen's own actions (CheckoutViewModel.onAction; the view model notes that the names
 * do not tell the effects): SwitchLayout opens the terms of use, OpenRatingDialog places the order,
 * OpenShowcase opens the privacy policy, AddressChange ticks or unticks the terms box.
 */
sealed interface NavigateEvent {
    data object SwitchLayout : NavigateEvent
    data object OpenRatingDialog : NavigateEvent
    data object OpenShowcase : NavigateEvent
    data class AddressChange(val isChecked: Boolean) : NavigateEvent
}
