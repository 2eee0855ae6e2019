/*
 * Turns social sign-in steps into analytics calls on the injected Analytics instance, and sends
 * two flash-sale screen views. The login, signup, logout and timed methods each branch on the
 * SocialLogin subtype, so a Facebook token and a Google token give separate events for the same
 * step. Outcome methods report through trackException with a new exception object per call, the
 * timed method uses trackEvent, and the flash-sale methods use trackScreenView. No state is kept
 * between calls, so they can run in any order.
 */
package app.tracking.events2

import analytics.tracking.Analytics
import app.analytics2.FacebookCancelledException
import app.analytics2.FacebookFlowException
import app.analytics2.FacebookLoginException
import app.analytics2.GoogleCancelledException
import app.analytics2.GoogleFlowException
import app.analytics2.GoogleLoginException
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegistration
import app.analytics2.ScreenViewStartFacebookLogin
import app.analytics2.ScreenViewStartGoogleLogin
import app.model.SocialLogin
import com.norsania.core.model.enums.BusinessType

class AuthTrackingEvents(
    private val tracking: Analytics
) {

    fun trackLoginResult(
        authData: SocialLogin
    ) {
        // The branch is chosen from the runtime subtype of authData, and only the Facebook and
        // Google token kinds produce an event.
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackException(FacebookLoginException())
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackException(GoogleLoginException())
            }
        }
    }

    fun trackSignupResult(
        authData: SocialLogin
    ) {
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackException(FacebookCancelledException())
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackException(GoogleCancelledException())
            }
        }
    }

    fun trackLogoutResult(
        authData: SocialLogin
    ) {
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackException(FacebookFlowException())
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackException(GoogleFlowException())
            }
        }
    }

    fun trackAuthTimed(
        authData: SocialLogin,
        time: Long
    ) {
        // time goes into the registration event unchanged, so its unit is whatever the caller
        // measured.
        when (authData) {
            is SocialLogin.FacebookToken -> {
                tracking.trackEvent(FacebookRegistration(time))
            }
            is SocialLogin.GoogleToken -> {
                tracking.trackEvent(GoogleRegistration(time))
            }
        }
    }

    fun trackFlashSaleBanner() {
        // Banner and checkout both tag the screen view with BusinessType.FLASH_SALES and differ
        // only in the screen-view class sent.
        tracking.trackScreenView(ScreenViewStartFacebookLogin(BusinessType.FLASH_SALES))
    }

    fun trackFlashSaleCheckout() {
        tracking.trackScreenView(ScreenViewStartGoogleLogin(BusinessType.FLASH_SALES))
    }
}
