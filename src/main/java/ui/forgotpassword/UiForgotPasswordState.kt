/*
 * Holds the forgot-password screen's state: a loading flag, the instruction text, the email input
 * and the send button, all labelled from string resources.
 */
package ui.forgotpassword

import app.buttons.NorsaniaButtonState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/**
 * The defaults give the first screen: not loading, an email-type input and a send button that
 * starts disabled.
 */
data class UiForgotPasswordState(
    override val isLoading: Boolean = false,
    val instructions: UiText = UiText.ResourceText(R.string.forgotPassword_instructions),
    val emailInput: NorsaniaTextInputState = NorsaniaTextInputState(
        title = UiText.ResourceText(R.string.forgotPassword_email),
        type = InputType.Email,
    ),
    val sendButton: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.forgotPassword_send),
        enabled = false,
    ),
) : BaseUiEvent()
