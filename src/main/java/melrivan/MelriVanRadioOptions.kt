package melrivan

import com.norsania.br.R
import ui.graphics.UiText

/**
 * The reasons offered when cancelling an order, in the order the bottom sheet lists them. The
 * selected option's value is the reason id sent with the cancellation.
 */
enum class MelriVanRadioOptions(val text: UiText, val value: Int) {
    GAVE_UP(UiText.ResourceText(R.string.cancel_reason_gave_up), 1),
    WRONG_PRODUCT(UiText.ResourceText(R.string.cancel_reason_wrong_product), 2),
    DELIVERY_TIME(UiText.ResourceText(R.string.cancel_reason_delivery_time), 3),
    OTHER(UiText.ResourceText(R.string.cancel_reason_other), 4);

    companion object {
        fun all(): List<MelriVanRadioOptions> = entries
    }
}
