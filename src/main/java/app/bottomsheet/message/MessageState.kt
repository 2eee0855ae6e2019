package app.bottomsheet.message

import bottomsheet.AppBottomSheetState
import ui.graphics.UiText

/**
 * Defaults give an empty literal message and id 0, so a default instance renders an empty sheet.
 */
data class MessageState(
    val messageId: Int = 0,
    val message: UiText = UiText.LiteralText(""),
    val bottomSheetState: AppBottomSheetState = AppBottomSheetState()
) {
    /**
     * The printed class name differs from the type name, so log searches for this text must use
     * that string rather than the class name.
     */
    override fun toString(): String =
        "NorsaniaMessageState(messageId=$messageId, message=$message, bottomSheetState=$bottomSheetState)"
}

/** The message state under the names its other callers give it. */
typealias NorsaniaMessageState = MessageState

typealias MessageSheetState = MessageState
