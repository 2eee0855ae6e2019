package tracking

import analytics.tracking.Analytics
import app.analytics2.FacebookLoginException
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleLoginException
import app.analytics2.GoogleRegistration

/**
 * Reports the outcome of linking a Facebook or Google account to the member's account: a link
 * that succeeds counts as that provider's registration of the member, one that fails as that
 * provider's login error.
 */
class ThirdPartyAnalytics(
    private val tracking: Analytics
) {

    fun trackFacebookSuccess(memberId: Long) {
        tracking.trackEvent(FacebookRegistration(memberId))
    }

    fun trackGoogleSuccess(memberId: Long) {
        tracking.trackEvent(GoogleRegistration(memberId))
    }

    fun trackFacebookFailure() {
        tracking.trackException(FacebookLoginException())
    }

    fun trackGoogleFailure() {
        tracking.trackException(GoogleLoginException())
    }
}
