/*
 * Builds the navigation action that opens the refund detail screen. The companion factory wraps
 * its five values in a private data class, which pairs the to_orderRefundDetailFragment action id
 * with a Bundle of those values under fixed string keys.
 */
package com.norsania.norsania.ui.orders.refund.flow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class OrderRefundFlowDirections {
    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private data class and can
         * only pass it to navigate.
         */
        fun toOrderRefundDetail(
            orderId: String,
            returnId: Long,
            showWaybill: Boolean,
            fromReturnFlow: Boolean,
            campaignName: String
        ): NavDirections {
            return ToOrderRefundDetailFragment(
                orderId,
                returnId,
                showWaybill,
                fromReturnFlow,
                campaignName
            )
        }
    }

    private data class ToOrderRefundDetailFragment(
        private val orderId: String,
        private val returnId: Long,
        private val showWaybill: Boolean,
        private val fromReturnFlow: Boolean,
        private val campaignName: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_orderRefundDetailFragment

        /**
         * A new Bundle is built on every read, so changes to one returned Bundle never reach the
         * next. The destination finds each value only under these exact key strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_id", this.orderId)
                result.putLong("return_id", this.returnId)
                result.putBoolean("show_waybill", this.showWaybill)
                result.putBoolean("from_return_flow", this.fromReturnFlow)
                result.putString("campaign_name", this.campaignName)
                return result
            }
    }
}
