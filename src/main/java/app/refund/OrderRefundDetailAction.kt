package app.refund

import android.net.Uri
import events.UiEvent

/** What the refund detail screen asks its fragment to do: leave for the order list, or open a link or a saved PDF. */
sealed interface OrderRefundDetailAction : UiEvent {
    data object NavigateToOrderList : OrderRefundDetailAction
    data class OpenUri(val uri: Uri) : OrderRefundDetailAction
    data class OpenPdf(val uri: Uri) : OrderRefundDetailAction
}
