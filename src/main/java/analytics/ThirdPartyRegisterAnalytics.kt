package analytics

import analytics.tracking.Analytics
import app.analytics2.FacebookRegisterException
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegisterException
import app.analytics2.GoogleRegistration
import app.model.SocialLogin

/**
 * Reports the outcome of creating an account with a Facebook or Google sign-in: the provider's
 * registration of the new member, or the provider's register error.
 */
class ThirdPartyRegisterAnalytics(
    private val tracking: Analytics
) {

    fun trackRegisterSuccess(authData: SocialLogin, memberId: Long) {
        when (authData) {
            is SocialLogin.FacebookToken -> tracking.trackEvent(FacebookRegistration(memberId))
            is SocialLogin.GoogleToken -> tracking.trackEvent(GoogleRegistration(memberId))
        }
    }

    fun trackRegisterError(authData: SocialLogin) {
        when (authData) {
            is SocialLogin.FacebookToken -> tracking.trackException(FacebookRegisterException())
            is SocialLogin.GoogleToken -> tracking.trackException(GoogleRegisterException())
        }
    }
}
