/*
 * Tracking section state. isVisible toggles the section, and type holds either the error marker or
 * a payload with campaign, optional estimate date and steps.
 */
package orderdetail

import app.orders.tracking.ItemOrderTrackingStepState as UIOrderTrackingStep

data class UIOrderTrackingStatus(
    val isVisible: Boolean,
    val type: OrderTrackingType,
) {
    /**
     * Because this is sealed, a when over the two cases is exhaustive.
     */
    sealed interface OrderTrackingType {
        data object UIOrderDetailTrackingError : OrderTrackingType {
            override fun toString(): String {
                return "UIOrderDetailTrackingError"
            }
        }

        data class UIOrderDetailTracking(
            val campaignName: String,
            val shippingEstimateDate: String?,
            val steps: List<UIOrderTrackingStep>,
        ) : OrderTrackingType
    }
}
