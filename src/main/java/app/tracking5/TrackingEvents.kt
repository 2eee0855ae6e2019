package app.tracking5

import analytics.tracking.Analytics
import app.analytics2.HidePhoneValidationDialogEvent
import app.analytics2.SendPhoneValidationDialogEvent
import app.analytics2.ShowPhoneValidationDialogEvent
import app.analytics2.SuccessPhoneValidationDialogEvent

/**
 * Events of the phone validation popup (the "modalPhone" events), one event a call.
 */
class TrackingEvents(private val tracking: Analytics) {
    /** The user closed the popup. */
    fun trackPopupClosed() = tracking.trackEvent(HidePhoneValidationDialogEvent())

    /** The user asked for the SMS code. */
    fun trackSmsCodeRequested() = tracking.trackEvent(SendPhoneValidationDialogEvent())

    /** The popup was shown. */
    fun trackPopupShown() = tracking.trackEvent(ShowPhoneValidationDialogEvent())

    /** The phone was validated. */
    fun trackPhoneValidated() = tracking.trackEvent(SuccessPhoneValidationDialogEvent())
}
