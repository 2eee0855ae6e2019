package melrivan

import bottomsheet.NorsaniaBottomSheetState
import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import radio.group.NorsaniaRadioGroupState
import radio.option.RadioOption as PrivaliaRadioOptionState
import ui.graphics.UiText

/**
 * Radio options keep the order of MelriVanRadioOptions.all(), so a selected index maps
 * back to that list. The continue button starts disabled.
 */
data class MelriVanState(
    val radioGroup: NorsaniaRadioGroupState = NorsaniaRadioGroupState(
        options = MelriVanRadioOptions.all()
            .map { option -> PrivaliaRadioOptionState(label = option.text) },
        tagName = "cancel_order_reasons_radio_group"
    ),
    val bottomSheetState: NorsaniaBottomSheetState = NorsaniaBottomSheetState(
        title = UiText.ResourceText(resId = R.string.order_detail_cancel_title),
        button = NorsaniaButtonState(
            title = UiText.ResourceText(resId = R.string.common_continue_text),
            enabled = false
        ),
        tagName = "bottonsheet_cancel_order_reasons"
    )
)
