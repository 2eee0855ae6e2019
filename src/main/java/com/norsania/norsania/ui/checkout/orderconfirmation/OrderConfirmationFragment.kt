/*
 * Shows the order-confirmation screen in Compose and turns the view model's navigation events into
 * activity-level or nav-graph moves. When the view is created it shows a confirmation message,
 * puts a close icon on the action bar and sends back presses to the view model, then reports the
 * screen as shown. Main and Help restart MainActivity, Home and Orders go through the nav
 * controller, and any other value opens its deep link. Every route except the deep link finishes
 * the host activity.
 */
package com.norsania.norsania.ui.checkout.orderconfirmation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.norsania.norsania.R
import com.norsania.norsania.ui.main.MainActivity

import deeplinks.openDeepLink

import events.OrderConfirmationEvent
import events.OrderConfirmationNavigation

import messages.showMessage

import screens.BaseComposeFragment
import screens.OrderConfirmationScreen
import screens.OrderConfirmationViewModel

class OrderConfirmationFragment : BaseComposeFragment<OrderConfirmationViewModel, OrderConfirmationEvent>() {

    override val viewModel: OrderConfirmationViewModel by viewModels()

    override fun handleEvent(event: OrderConfirmationEvent) {
        when (event) {
            is OrderConfirmationEvent.Navigate -> handleNavigation(event.navigation)
        }
    }

    @Composable
    override fun Screen() {
        OrderConfirmationScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showConfirmationMessage()
        setupToolbar()
        // Called last, so the message, close icon and back callback are in place before the view
        // model is told the screen is shown.
        viewModel.onScreenShown()
    }

    private fun openMainActivity(isHelp: Boolean = false) {
        val intent = if (isHelp) {
            MainActivity.createHelpIntent(requireContext())
        } else {
            MainActivity.createIntent(requireContext(), 150L)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        
        // The hosting activity is finished after the new one starts; the safe call skips this if
        // the fragment is no longer attached.
        activity?.finish()
    }

    private fun navigateToHome() {
        findNavController().navigate(OrderConfirmationFragmentDirections.actionToHome())
        // Finishing right after navigate() closes the host activity, the same as the Main and Help
        // routes.
        activity?.finish()
    }

    private fun navigateToOrders() {
        findNavController().navigate(OrderConfirmationFragmentDirections.actionToOrders())
        activity?.finish()
    }

    private fun showConfirmationMessage() {
        val message = getString(R.string.order_confirmation_message)
        showMessage(message)
    }

    private fun handleNavigation(navigation: OrderConfirmationNavigation) {
        when (navigation) {
            OrderConfirmationNavigation.Main -> {
                openMainActivity()
            }
            OrderConfirmationNavigation.Home -> navigateToHome()
            OrderConfirmationNavigation.Orders -> navigateToOrders()
            OrderConfirmationNavigation.Help -> {
                openMainActivity(isHelp = true)
            }
            else -> {
                // Any other navigation value opens its deep link; a null deepLink does nothing.
                navigation.deepLink?.let { deepLink ->
                    openDeepLink(deepLink)
                }
            }
        }
    }

    private fun setupToolbar() {
        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayHomeAsUpEnabled(true)
        }

        // Tied to this fragment's lifecycle, so while it is active a back press goes to the view
        // model instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }
}
