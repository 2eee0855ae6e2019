/*
 * Hosts the order list screen, whose Compose content is the tab screen fed by a view model scoped
 * to this fragment, and events from that model come back through onUiEvent. Only the order-detail
 * event is acted on: it becomes a navigation command carrying the order key, campaign data and
 * business type. Business types load once when the fragment is created, while the title and the
 * selected orders refresh on every resume.
 */
package com.norsania.norsania.ui.orders.list

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.orderlist.OrderListAction
import app.orderlist.screens.OrderListTabScreen
import app.orders.OrderListViewModel
import app.orders.OrdersMvvmFragment
import events.UiEvent
import app.ui.fragment.setActionBarTitleDefault
import app.ui3.navigate
import com.norsania.br.R

class OrderListFragment : OrdersMvvmFragment<OrderListViewModel, OrderListAction>() {

    override val viewModel: OrderListViewModel by viewModels()

    @Composable
    override fun composeContent() {
        OrderListTabScreen(currentViewModel())
    }

    fun currentViewModel(): OrderListViewModel = viewModel

    override fun onUiEvent(event: UiEvent) {
        // Events other than GoToOrderDetail fall to the else branch and are ignored here.
        when (event) {
            is OrderListAction.GoToOrderDetail -> {
                openOrderDetail(event)
            }

            else -> Unit
        }
    }

    private fun openOrderDetail(event: OrderListAction.GoToOrderDetail) {
        // The business type enum is passed by its name, because the arguments bundle holds it as a
        // string.
        navigate(
            OrderListFragmentDirections.toOrderDetail(
                orderId = event.orderPk,
                campaignName = event.campaignName,
                isMulticampaign = event.isMultiCampaign,
                businessType = event.businessType.name
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentViewModel().loadBusinessTypes()
    }

    override fun onResume() {
        super.onResume()
        setActionBarTitleDefault(getString(R.string.orders_actionbar_title))
        // Reloading in onResume, not onCreate, refreshes the list each time the user comes back,
        // such as on return from order detail.
        currentViewModel().reloadSelectedOrders()
    }
}
