/*
 * Hosts the order list screen. The Compose screen is drawn from this activity's view model, and UI
 * events arriving in onUiEvent are routed through handleEvent, which opens the order detail
 * activity with the order data from an OpenOrderDetail event. onCreate sets the toolbar title and
 * tells the view model the screen was created, and onResume notifies it each time the activity
 * comes back to the foreground.
 */
package com.norsania.norsania.ui.orders.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import com.norsania.norsania.R
import com.norsania.norsania.ui.base.ToolbarActivity
import com.norsania.norsania.ui.orders.detail.activity.OrderDetailActivity

import orderlist.OrderListViewModel

import orderlistevent.OrderListUiEvent

import orderlistscreen.OrderListScreen

import toolbar.ToolbarMode

class OrderListActivity : ToolbarActivity<OrderListUiEvent>() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    override val viewModel: OrderListViewModel by viewModels()

    @Composable
    override fun Screen() = OrderListScreen(viewModel)

    override fun onUiEvent(value: OrderListUiEvent) = handleEvent(value)

    fun handleEvent(event: OrderListUiEvent) {
        when (event) {
            is OrderListUiEvent.OpenOrderDetail -> openOrderDetail(event)
        }
    }

    private fun openOrderDetail(event: OrderListUiEvent.OpenOrderDetail) {
        startActivity(
            OrderDetailActivity.createIntent(
                this,
                event.orderId,
                event.businessType,
                event.campaignName,
                event.isMulticampaign
            )
        )
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OrderListActivity::class.java)
    }

    override fun getActionBarStyle(): ToolbarMode {
        return ToolbarMode.ACTIONBAR_WITH_CART
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.my_orders_title)

        viewModel.onScreenCreated()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so at startup
        // onScreenCreated is always followed by onScreenResumed.
        viewModel.onScreenResumed()
    }
}
