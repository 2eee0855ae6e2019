/*
 * Builds the message bottom sheets shown around adding and deleting favorite brands. Each call
 * returns a new MessageSheetState built from string resources. The delete-success and confirm
 * sheets carry a title. The add-success sheet carries a confirmation icon instead, and only the
 * confirm sheet has buttons.
 */
package garlalor.dialogs

import app.bottomsheet.message.MessageSheetState
import app.buttons.ActionButtonState
import app.buttons.ButtonOptions
import bottomsheet.AppBottomSheetState as BottomSheetStyle
import com.norsania.br.R
import ui.graphics.AppIcons
import ui.graphics.UiText

internal fun deleteSuccessDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_delete_success_message),
    bottomSheetState = BottomSheetStyle(
        true,
        title = UiText.ResourceText(R.string.favorite_brands_delete_success_title),
    ),
)

/**
 * The negative-labelled string goes on the main, Default-styled button and the positive-labelled
 * string on the Primary-styled secondary button. Swapping them changes which choice looks
 * emphasised.
 */
internal fun confirmDeleteDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_confirm_delete_message),
    bottomSheetState = BottomSheetStyle(
        true,
        title = UiText.ResourceText(R.string.favorite_brands_confirm_delete_title),
        button = ActionButtonState(
            title = UiText.ResourceText(R.string.favorite_brands_confirm_delete_negative_button),
            type = ButtonOptions.Default,
        ),
        secondaryButton = ActionButtonState(
            title = UiText.ResourceText(R.string.favorite_brands_confirm_delete_positive_button),
            type = ButtonOptions.Primary,
        ),
    ),
)

internal fun addSuccessDialog() = MessageSheetState(
    message = UiText.ResourceText(R.string.favorite_brands_add_success_message),
    bottomSheetState = BottomSheetStyle(
        true,
        icon = AppIcons.confirmation,
    ),
)
