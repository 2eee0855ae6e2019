/*
 * Keeps a single sheet state in a flow. An API error is turned into a message by the mapper, and a
 * ready message is always forced visible. The button and a dismiss both hide the sheet again.
 */
package errorsheet

import app.bottomsheet.message.MessageState
import app.errors.ApiError
import app.errors.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ErrorBottomSheetDelegateImpl(private val mapper: ErrorMapper) : ErrorBottomSheetDelegate {
    private val state = MutableStateFlow(MessageState())

    override val errorState: StateFlow<MessageState> = state

    override fun showError(error: ApiError) {
        state.value = mapper.map(error)
    }

    override fun showError(message: MessageState) {
        state.value = message.copy(bottomSheetState = message.bottomSheetState.copy(visible = true))
    }

    override fun onClickErrorButton() = hide()

    override fun onDismissError() = hide()

    private fun hide() {
        // update copies the current state, so the last message's text stays and only its
        // visibility goes to false.
        state.update { it.copy(bottomSheetState = it.bottomSheetState.copy(visible = false)) }
    }
}
