/*
 * Supplies the command from refund detail to the order list: an action id with no arguments.
 */
package com.norsania.norsania.ui.orders.refund.detail

import navigation.NavAction
import navigation.NavigationCommand
import com.norsania.br.R

sealed class OrderRefundDetailFragmentDirections {

    companion object {

        fun toOrderList(): NavigationCommand = NavAction(R.id.to_orderList)
    }
}
