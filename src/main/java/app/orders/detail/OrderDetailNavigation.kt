/*
 * Builds the navigation commands that leave the order detail screen, each pairing an action id
 * with a Bundle of arguments. The companion functions are the only way to create them. Each one
 * wraps its parameters in a private data class, so callers handle only the NavigationCommand
 * interface. The Bundle is not stored: it is assembled from the captured values whenever arguments
 * is read, and its key strings are the names a destination finds in its arguments.
 */
package app.orders.detail

import navigation.NavAction
import navigation.NavigationCommand
import android.os.Bundle
import android.os.Parcelable
import com.norsania.br.R
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import java.io.Serializable

/**
 * Direções de navegação a partir do detalhe do pedido.
 */
abstract class OrderDetailNavigation {

    companion object {
        /**
         * No type check runs here. The choice between Parcelable and Serializable, and any
         * exception, happens later, when arguments is read.
         */
        fun toSelectRefundMethodsDialog(selectRefund: UISelectRefundMethods): NavigationCommand =
            ToSelectRefundMethodsDialog(selectRefund)

        fun toOrderReturnDetail(
            orderId: String,
            returnId: Long,
            showWaybill: Boolean,
            fromReturnFlow: Boolean,
            campaignName: String
        ): NavigationCommand {
            return ToOrderReturnDetail(
                orderId = orderId,
                returnId = returnId,
                showWaybill = showWaybill,
                fromReturnFlow = fromReturnFlow,
                campaignName = campaignName
            )
        }

        fun toOrderRefundFlow(
            orderId: String,
            showWaybill: Boolean,
            minReturnPrice: Float
        ): NavigationCommand {
            return ToOrderRefundFlow(
                orderId = orderId,
                showWaybill = showWaybill,
                minReturnPrice = minReturnPrice
            )
        }

        /**
         * A title left out is still written to the bundle, as an empty string under EXTRA_TITLE.
         */
        fun toWebViewFragment(EXTRAURL: String, EXTRATITLE: String = ""): NavigationCommand {
            return ToWebViewFragment(EXTRAURL = EXTRAURL, EXTRATITLE = EXTRATITLE)
        }

        /**
         * Only the action id is passed, with no argument values.
         */
        fun toInsertWalletCPFMemberDialog(): NavigationCommand = NavAction(R.id.to_insertWalletCPFMemberDialog)
    }

    /**
     * Being a data class, two commands built from equal selectRefund values compare equal.
     */
    private data class ToSelectRefundMethodsDialog(
        private val selectRefund: UISelectRefundMethods
    ) : NavigationCommand {

        override val actionId: Int = R.id.to_selectRefundMethodsDialog

        /**
         * The type check happens at runtime each time arguments builds the bundle. If
         * UISelectRefundMethods is neither Parcelable nor Serializable, arguments throws
         * UnsupportedOperationException instead of navigating.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // Parcelable is tested first, so a type implementing both interfaces is stored with
            // putParcelable. An enum that is not Parcelable takes the Serializable branch, since
            // every enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(UISelectRefundMethods::class.java)) {
                putParcelable("selectRefund", selectRefund as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UISelectRefundMethods::class.java)) {
                putSerializable("selectRefund", selectRefund as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${UISelectRefundMethods::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    private data class ToOrderReturnDetail(
        private val orderId: String,
        private val returnId: Long,
        private val showWaybill: Boolean,
        private val fromReturnFlow: Boolean,
        private val campaignName: String,
    ) : NavigationCommand {
        override val actionId: Int = R.id.to_orderReturnDetail

        /**
         * A fresh Bundle is built on each read, so edits made to one returned Bundle never reach
         * the next read.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("order_id", orderId)
            putLong("return_id", returnId)
            putBoolean("show_waybill", showWaybill)
            putBoolean("from_return_flow", fromReturnFlow)
            putString("campaign_name", campaignName)
        }
    }

    private data class ToOrderRefundFlow(
        private val orderId: String,
        private val showWaybill: Boolean,
        private val minReturnPrice: Float,
    ) : NavigationCommand {
        override val actionId: Int = R.id.to_orderRefundFlow

        override val arguments: Bundle get() = Bundle().apply {
            // The price is stored as a Float, so it must be read back with getFloat. Calling
            // getDouble on this key yields its default value instead.
            putFloat("min_return_price", minReturnPrice)
            putString("order_id", orderId)
            putBoolean("show_waybill", showWaybill)
        }
    }

    private data class ToWebViewFragment(
        private val EXTRAURL: String,
        private val EXTRATITLE: String,
    ) : NavigationCommand {
        override val actionId: Int = R.id.to_webViewFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("EXTRA_URL", EXTRAURL)
            putString("EXTRA_TITLE", EXTRATITLE)
        }
    }
}
