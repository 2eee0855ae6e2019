package cancellation

import androidx.annotation.StringRes
import com.norsania.br.R

/**
 * The reasons the View-based cancel sheet (MelriVanDialog) lists; the id is the reason id its
 * result carries ("cancel_reason_selected"), the same ids the Compose sheet's MelriVanRadioOptions send.
 */
enum class CancelReason(val id: Int, @StringRes val label: Int) {
    GAVE_UP(1, R.string.cancel_reason_gave_up),
    WRONG_PRODUCT(2, R.string.cancel_reason_wrong_product),
    DELIVERY_TIME(3, R.string.cancel_reason_delivery_time),
    OTHER(4, R.string.cancel_reason_other)
}
