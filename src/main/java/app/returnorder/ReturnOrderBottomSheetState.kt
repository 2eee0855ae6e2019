/*
 * Holds what the return-order sheet shows: the return entries, a footer message, and the sheet's
 * title and single button, with default resource texts and tag names.
 */
package app.returnorder

import app.buttons.NorsaniaButtonState
import bottomsheet.NorsaniaBottomSheetState
import com.norsania.br.R
import ui.graphics.UiText
import ui.graphics.UiText.ResourceText

data class ReturnOrderBottomSheetState(
    val returns: List<UIOrderReturnModel> = emptyList(),
    val message: UiText = ResourceText(R.string.myorderdetails_returns_web_text),
    val bottomSheetState: NorsaniaBottomSheetState = NorsaniaBottomSheetState(
        title = ResourceText(R.string.order_detail_return_title),
        button = NorsaniaButtonState(
            title = ResourceText(R.string.understood),
            tagName = "button_understood"
        ),
        tagName = "bottonsheet_return_order"
    )
)
