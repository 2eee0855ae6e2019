/*
 * Maps each order status to the text shown in the order list. Each named status maps to exactly
 * one string resource. Unknown carries an optional statusDescription, which is shown as given when
 * non-empty and otherwise falls back to the generic unknown resource. The final else branch sends
 * any other status to that same generic text. The class has no fields, so one instance can be
 * shared between callers.
 */
package orderlist

import com.norsania.br.R

import order.OrderStatus

import ui.graphics.UiText

class OrderStatusTextMapper {

    fun toText(from: OrderStatus): UiText {
        return when (from) {
            OrderStatus.Cancelled -> {
                UiText.ResourceText(R.string.order_status_canceled)
            }

            OrderStatus.PaymentApproved -> {
                UiText.ResourceText(R.string.order_status_payment_approved)
            }

            OrderStatus.PaymentPending -> {
                UiText.ResourceText(R.string.order_status_payment_pending)
            }

            OrderStatus.Handling -> {
                UiText.ResourceText(R.string.order_status_handling)
            }

            // The resource name here differs from the status name, so search for
            // pending_confirmation when tracing this text.
            OrderStatus.WaitingSellerConfirmation -> {
                UiText.ResourceText(R.string.order_status_pending_confirmation)
            }

            OrderStatus.Confirmed -> {
                UiText.ResourceText(R.string.order_status_confirmed)
            }

            OrderStatus.WaitingMerchandise -> {
                UiText.ResourceText(R.string.order_status_waiting_merchandise)
            }

            OrderStatus.InWarehouse -> {
                UiText.ResourceText(R.string.order_status_in_warehouse)
            }

            OrderStatus.Incidence -> {
                UiText.ResourceText(R.string.order_status_incidence)
            }

            OrderStatus.OnDelivery -> {
                UiText.ResourceText(R.string.order_status_ondelivery)
            }

            OrderStatus.Lost -> {
                UiText.ResourceText(R.string.order_status_lost)
            }

            OrderStatus.ReturnedToWarehouse -> {
                UiText.ResourceText(R.string.order_status_returned_to_warehouse)
            }

            OrderStatus.Delivered -> {
                UiText.ResourceText(R.string.order_status_delivered)
            }

            OrderStatus.OpenRefund -> {
                UiText.ResourceText(R.string.order_status_open_refund)
            }

            OrderStatus.CollectedRefund -> {
                UiText.ResourceText(R.string.order_status_collected_refund)
            }

            OrderStatus.FinishedRefund -> {
                UiText.ResourceText(R.string.order_status_finished_refund)
            }

            OrderStatus.CancelledRefund -> {
                UiText.ResourceText(R.string.order_status_cancelled_refund)
            }

            OrderStatus.InProcess -> {
                UiText.ResourceText(R.string.order_status_in_process)
            }

            OrderStatus.PremiumActive -> {
                UiText.ResourceText(R.string.order_status_premium_active)
            }

            OrderStatus.PremiumExpired -> {
                UiText.ResourceText(R.string.order_status_premium_expired)
            }

            OrderStatus.PremiumPending -> {
                UiText.ResourceText(R.string.order_status_premium_pending)
            }

            is OrderStatus.Unknown -> {
                // Null is turned into an empty string, so a null description and an empty
                // description both take the generic branch. For example, "Awaiting pickup" becomes
                // literal text, while null becomes order_status_unknown.
                val description = from.statusDescription ?: ""
                if (description.isNotEmpty()) {
                    // The server-provided description is passed through as literal text rather
                    // than as a resource id.
                    UiText.LiteralText(description)
                } else {
                    UiText.ResourceText(R.string.order_status_unknown)
                }
            }

            else -> {
                // Any status not matched above gets the same generic text as an Unknown with no
                // description.
                UiText.ResourceText(R.string.order_status_unknown)
            }
        }
    }
}
