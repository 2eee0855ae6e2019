package ui.forgotpassword

import app.errors.ApiError
import events.UiEvent

/**
 * One-off results of a forgot-password request.
 */
sealed interface ForgotPasswordEvent : UiEvent {
    data class Error(val error: ApiError) : ForgotPasswordEvent
    data object Success : ForgotPasswordEvent
}
