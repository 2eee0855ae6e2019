/*
 * Each action pairs its arguments with a NavigationCommand that the matching OrderDetailNavigation
 * factory builds once, at construction. Callers read destination to navigate.
 */
package orderdetail

import navigation.NavigationCommand
import app.orders.detail.OrderDetailNavigation
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods

/**
 * destination is fixed when a subclass is constructed, so a data class copy() builds a new command
 * from the copied values.
 */
sealed class OrderDetailAction(
    val destination: NavigationCommand,
) {
    /**
     * campaignName is passed to the factory positionally after the named arguments, so it must
     * stay in its declared position.
     */
    data class GoToOrderReturnDetail(
        val orderId: String,
        val returnId: Long,
        val showWaybill: Boolean,
        val fromReturnFlow: Boolean,
        val campaignName: String,
    ) : OrderDetailAction(
        OrderDetailNavigation.toOrderReturnDetail(
            orderId = orderId,
            returnId = returnId,
            showWaybill = showWaybill,
            fromReturnFlow = fromReturnFlow,
            campaignName,
        ),
    )

    data class GoToReturnFlow(
        val orderId: String,
        val showWaybill: Boolean,
        val minReturnPrice: Float,
    ) : OrderDetailAction(
        OrderDetailNavigation.toOrderRefundFlow(
            orderId = orderId,
            showWaybill = showWaybill,
            minReturnPrice = minReturnPrice,
        ),
    )

    /**
     * Takes no arguments, so one instance and one destination, built when the object is first
     * initialized, serve every use.
     */
    data object ShowWalletCPFDialog : OrderDetailAction(
        OrderDetailNavigation.toInsertWalletCPFMemberDialog(),
    ) {
        override fun toString(): String {
            return "ShowWalletCPFDialog"
        }
    }

    data class ShowRefundMethodsDialog(
        val refundMethods: UISelectRefundMethods,
    ) : OrderDetailAction(
        OrderDetailNavigation.toSelectRefundMethodsDialog(
            selectRefund = refundMethods,
        ),
    )

    data class GoToWebView(
        val link: String,
    ) : OrderDetailAction(
        OrderDetailNavigation.toWebViewFragment(
            EXTRAURL = link,
        ),
    )
}
