package sms.uievents

/**
 * What the user does on the SMS code screen.
 */
sealed interface UISMSValidationAction {
    data object ResendCode : UISMSValidationAction
    data object Submit : UISMSValidationAction
    data class CodeChanged(val value: String) : UISMSValidationAction
}
