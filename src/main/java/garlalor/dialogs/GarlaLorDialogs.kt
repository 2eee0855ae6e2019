package garlalor.dialogs

import app.bottomsheet.message.MessageSheetState
import app.buttons.ActionButtonState
import app.buttons.ButtonOptions
import bottomsheet.BottomSheetStyle
import com.norsania.br.R
import ui.graphics.AppIcons
import ui.graphics.UiText

/**
 * Shown after a delete completes. It has a title but no buttons, unlike the confirmation sheet.
 */
internal fun deleteSuccessDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_delete_success_message),
    styles = BottomSheetStyle(
        true,
        title = UiText.ResourceText(R.string.favorite_brands_delete_success_title),
    ),
)

/**
 * Asks before deleting. The negative button keeps the default style and the positive one is styled
 * as primary.
 */
internal fun confirmDeleteDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_confirm_delete_message),
    styles = BottomSheetStyle(
        true,
        title = UiText.ResourceText(R.string.favorite_brands_confirm_delete_title),
        negativeButton = ActionButtonState(
            label = UiText.ResourceText(R.string.favorite_brands_confirm_delete_negative_button),
            options = ButtonOptions.Default,
        ),
        positiveButton = ActionButtonState(
            label = UiText.ResourceText(R.string.favorite_brands_confirm_delete_positive_button),
            options = ButtonOptions.Primary,
        ),
    ),
)

internal fun addSuccessDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_add_success_message),
    styles = BottomSheetStyle(
        true,
        textAlignment = AppIcons.success(),
    ),
)
