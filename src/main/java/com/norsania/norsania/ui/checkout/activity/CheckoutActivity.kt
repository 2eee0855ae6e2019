package com.norsania.norsania.ui.checkout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import checkout.CheckoutDestination
import checkout.CheckoutEvent

import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.payment.uievents.CheckoutDeeplinkParams

import com.norsania.norsania.databinding.ActivityNavHostBinding

import viewmodel.CheckoutViewModel

class CheckoutActivity : CheckoutBaseActivity<CheckoutEvent, CheckoutViewModel>() {

    override val viewModel: CheckoutViewModel by viewModels()
    private lateinit var navController: NavHostController

    companion object {
        /**
         * CLEAR_TASK with NEW_TASK clears the existing task, so checkout becomes the only activity
         * and back does not return to earlier screens.
         */
        fun createIntent(context: Context, deeplinkParams: CheckoutDeeplinkParams? = null): Intent = Intent(context, CheckoutActivity::class.java).apply {
            // finish current app and open it by setting specific flags: launch in new stack and reset any previous state
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A null value is still stored under the key, so readers see the key present with no
            // params.
            putExtra("checkout_deeplink_param", deeplinkParams)
        }
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityNavHostBinding = ActivityNavHostBinding::inflate

    override fun handleEvent(event: CheckoutEvent) = when (event) {
        is CheckoutEvent.Navigate -> event.destination.navigateTo()
    }

    /**
     * Navigates to the receiver destination by setting the checkout graph with it as start destination.
     */
    private fun CheckoutDestination.navigateTo() {
        // Casting fails with an exception if the layout has no NavHostFragment under
        // nav_host_fragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val controller = host.navController
        val graphInflater = controller.navInflater

        // create graph
        val navGraphCheckout = graphInflater.inflate(R.navigation.graph_checkout)

        // set start destination
        navGraphCheckout.setStartDestination(startDestinationId)

        // Arguments of the destination are passed as the start destination's arguments.
        controller.setGraph(navGraphCheckout, arguments)
        navController = controller
    }

    /**
     * Function to control events to block, to have clickable and scrollable events
     */
    private fun observeEvents() = observe(viewModel.uiState, { it.isClickable }) { isClickable -> updateUserInteraction(this, isClickable) }

    /**
     * Observes the view model state and initializes the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing starts before initialize so state emitted during initialization is not missed.
        observeEvents()
        viewModel.initialize()
    }
}
