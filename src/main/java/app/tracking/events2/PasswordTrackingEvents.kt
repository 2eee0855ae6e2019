/*
 * Reports password steps per social provider, chosen by whether authData is a Facebook or Google
 * token. Outcomes go through trackException with a new exception object per call, and completed
 * changes go through trackEvent carrying the caller's time value.
 */
package app.tracking.events2

import analytics.tracking.Analytics
import app.analytics2.FacebookRegisterException
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegisterException
import app.analytics2.GoogleRegistration
import app.model.SocialLogin

class PasswordTrackingEvents(
    private val tracking: Analytics
) {

    fun trackPasswordResult(
        authData: SocialLogin
    ) {
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackException(FacebookRegisterException())
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackException(GoogleRegisterException())
            }
        }
    }

    fun trackPasswordChanged(
        authData: SocialLogin,
        time: Long
    ) {
        // Sends the same registration event classes as AuthTrackingEvents.trackAuthTimed, so both
        // paths share one event type per provider.
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackEvent(FacebookRegistration(time))
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackEvent(GoogleRegistration(time))
            }
        }
    }
}
