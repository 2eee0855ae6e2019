package editpersonalinfo.state

import events.UiEvent

/** One-off events of the edit-personal-info screen, handled by EditPersonalInfoFragment. */
sealed class EditPersonalInfoEvent : UiEvent {
    /** The phone is not validated yet: open the SMS validation for it. */
    data class OpenSmsValidation(val phone: String) : EditPersonalInfoEvent()

    /** The data was saved: hand the result code back to the caller. */
    data class ReturnResult(val resultCode: Int) : EditPersonalInfoEvent()
}
