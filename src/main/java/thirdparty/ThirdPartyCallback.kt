package thirdparty

import app.model.SocialLogin

/**
 * Receives the outcome of a third-party sign-in started by a sign-in delegate.
 */
interface ThirdPartyCallback {
    /** The provider's own sign-in ended without a token (the user backed out). */
    fun onRegisterComplete(authData: SocialLogin)

    /** The provider signed the user in; authData carries its token. */
    fun onThirdPartyLogin(authData: SocialLogin)

    fun onThirdPartyError(authData: SocialLogin, exception: Exception)
}
