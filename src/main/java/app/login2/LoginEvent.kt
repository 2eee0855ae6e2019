/*
 * Login-flow UI events: go to register, email login, account association or main, start or end a
 * third-party login, or report that a third-party login was cancelled.
 */
package app.login2

import events.UiEvent
import app.model.SocialLogin

sealed interface LoginEvent : UiEvent {
    data class GoToRegister(val isFacebookLoginEnabled: Boolean, val isGoogleLoginEnabled: Boolean): LoginEvent
    data class GoToLoginEmail(val isFacebookLoginEnabled: Boolean, val isGoogleLoginEnabled: Boolean): LoginEvent
    data class GoToStartAssociateAccounts(val provider: String, val token: String): LoginEvent
    data class ThirdPartyLogin(val thirdParty: SocialLogin): LoginEvent
    data class ThirdPartyLogout(val thirdParty: SocialLogin): LoginEvent
    data object GoToMain: LoginEvent
    data object ThirdPartyLoginCancelled: LoginEvent
}
