package app.errors

import app.bottomsheet.message.MessageState
import app.buttons.NorsaniaButtonState
import bottomsheet.AppBottomSheetState
import com.norsania.br.R
import resources.ResourceProvider
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * Turns an [ApiError] into the error bottom sheet's message: a string id the error carries, else
 * its message code read as a string name, else its server text, else the unknown-error text.
 */
class ErrorMapper(private val resourceProvider: ResourceProvider) {

    fun map(error: ApiError): MessageState {
        val codeId = resourceProvider.getStringId(error.message)
        val message = when {
            error is ApiError.ErrorCodeError && error.errorCode != null -> UiText.ResourceText(error.errorCode)
            codeId > 0 -> UiText.ResourceText(codeId)
            error.message.isNotBlank() -> UiText.LiteralText(error.message)
            else -> UiText.ResourceText(R.string.msg0000001)
        }
        return MessageState(
            message = message,
            bottomSheetState = AppBottomSheetState(
                visible = true,
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_warning_error),
                title = UiText.ResourceText(R.string.error),
                button = NorsaniaButtonState(title = UiText.ResourceText(R.string.accept))
            )
        )
    }
}
