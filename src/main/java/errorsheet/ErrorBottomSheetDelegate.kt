package errorsheet

import app.bottomsheet.message.MessageState
import app.errors.ApiError
import kotlinx.coroutines.flow.StateFlow

/**
 * The error bottom sheet of a screen, shared by its view model through delegation
 * (`ErrorBottomSheetDelegate by delegate`); the screen shows [errorState] in a MessageBottomSheet.
 */
interface ErrorBottomSheetDelegate {
    val errorState: StateFlow<MessageState>

    fun showError(error: ApiError)

    /** Shows a message that needs no mapping (e.g. a form's own message) in the sheet. */
    fun showError(message: MessageState)

    fun onClickErrorButton()

    fun onDismissError()
}
