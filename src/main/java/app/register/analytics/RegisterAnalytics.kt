package app.register.analytics

import analytics.tracking.Analytics
import app.analytics2.EmailRegistration
import app.analytics2.EmailSignUpException
import app.analytics2.ScreenViewSignUp
import app.analytics2.ScreenViewStartSignUp
import com.norsania.core.model.enums.BusinessType
import member2.Member

/**
 * Analytics of the email sign-up screen: the screen view, the tap on submit, and the outcome (the
 * new member's email registration, or the sign-up error).
 */
class RegisterAnalytics(
    private val tracking: Analytics
) {

    fun trackScreen() {
        tracking.trackScreenView(ScreenViewSignUp(BusinessType.FLASH_SALES))
    }

    fun trackSubmit() {
        tracking.trackScreenView(ScreenViewStartSignUp(BusinessType.FLASH_SALES))
    }

    fun trackSuccess(member: Member) {
        tracking.trackEvent(EmailRegistration(member.id))
    }

    fun trackFailure() {
        tracking.trackException(EmailSignUpException())
    }
}
