package app.tracking5

import analytics.tracking.Analytics
import app.analytics2.HidePhoneValidationDialogEvent
import app.analytics2.SendPhoneValidationDialogEvent
import app.analytics2.ShowPhoneValidationDialogEvent
import app.analytics2.SuccessPhoneValidationDialogEvent

/**
 * Events of the phone validation dialog: closed without validating (first), SMS code requested
 * (second), shown (third) and closed after the phone was validated (fourth).
 */
class TrackingEvents(
    private val tracking: Analytics
) {

    fun sendFirstEvent() {
        tracking.trackEvent(HidePhoneValidationDialogEvent())
    }

    fun sendSecondEvent() {
        tracking.trackEvent(SendPhoneValidationDialogEvent())
    }

    fun sendThirdEvent() {
        tracking.trackEvent(ShowPhoneValidationDialogEvent())
    }

    fun sendFourthEvent() {
        tracking.trackEvent(SuccessPhoneValidationDialogEvent())
    }
}
