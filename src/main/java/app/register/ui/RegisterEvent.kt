/*
 * UI events for the registration screen: social sign-up requests, errors given as text or an
 * integer, and success carrying the registration data.
 */
package app.register.ui

import events.UiEvent
import app.registration.RegistrationData

sealed interface RegisterEvent : UiEvent {
    data object RegisterWithFacebook: RegisterEvent

    data object RegisterWithGoogle: RegisterEvent

    /**
     * Both fields default to null, so a caller may give a message string, an integer code, both,
     * or neither.
     */
    data class ShowError(val error: String? = null, val errorRes: Int? = null): RegisterEvent

    data class OnRegistrationSuccess(val registerData: RegistrationData): RegisterEvent
}
