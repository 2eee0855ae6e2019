/*
 * Builds the navigation command from the order list to order detail. The companion factory wraps
 * the arguments in a private data class, so callers only see a NavigationCommand.
 */
package com.norsania.norsania.ui.orders.list

import android.os.Bundle
import navigation.NavigationCommand
import com.norsania.br.R

sealed class OrderListFragmentDirections {

    companion object {

        fun toOrderDetail(
            orderId: String,
            campaignName: String,
            isMulticampaign: Boolean,
            businessType: String
            ):
                NavigationCommand = ToOrderDetail(
            orderId,
            campaignName,
            isMulticampaign,
            businessType
        )

    }

    private data class ToOrderDetail(
        val orderId: String,
        val campaignName: String,
        val isMulticampaign: Boolean,
        val businessType: String
    ) : NavigationCommand {
        override val actionId: Int = R.id.to_orderDetail

        /**
         * Each read builds a new Bundle from the stored fields, so one caller's changes to it
         * never reach another.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("order_id", orderId)
                putString("campaign_name", campaignName)
                putBoolean("is_multicampaign", isMulticampaign)
                putString("business_type", businessType)
            }
    }
}
