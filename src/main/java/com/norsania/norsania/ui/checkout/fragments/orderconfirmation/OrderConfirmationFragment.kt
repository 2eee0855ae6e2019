/*
 * Hosts the order confirmation Compose screen inside a fragment and renders it with the fragment's
 * view model. When the view is created, it sets the action bar title, changes the up indicator to
 * a close icon, and registers a back callback that forwards to the view model. It then asks the
 * view model to load the confirmation. Navigation events return through handleEvent: the Shop
 * destination starts MainActivity, and other destinations navigate through their command.
 */
package com.norsania.norsania.ui.checkout.fragments.orderconfirmation

import app.ui.fragment.setActionBarTitleDefault
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import confirmation.BaseMvvmFragment
import app.checkout.confirmation.OrderConfirmationViewModel
import app.checkout.confirmation.OrderConfirmationScreen
import orderconfirmation.ConfirmationEvent
import orderconfirmation.NavEvent
import app.ui3.navigate

class OrderConfirmationFragment : BaseMvvmFragment<OrderConfirmationViewModel, ConfirmationEvent>() {
    override val isComposeEnabled = true
    override val isToolbarHidden: Boolean = false

    override val viewModel by viewModels<OrderConfirmationViewModel>()

    @Composable
    override fun Screen() {
        OrderConfirmationScreen(viewModel = viewModel)
    }

    private fun openHome() {
        val context = requireContext()
        // Leaves this screen by starting MainActivity with a new intent instead of navigating
        // within the current graph.
        startActivity(MainActivity.createClassificationIntent(context, 150L))
    }

    private fun showTitle() {
        val title = getString(R.string.order_confirmation_title)
        this.setActionBarTitleDefault(title)
    }

    private fun handleNavigation(navigation: NavEvent) {
        // Shop is the only destination handled by starting an activity; any other event navigates
        // only when navigationCommand returns non-null, and otherwise nothing happens.
        if (navigation == NavEvent.Shop) {
            this.openHome()
        } else {
            navigation.navigationCommand()?.let {
                navigate(it)
            }
        }
    }

    private fun setupToolbar() {
        val lActivity = requireActivity() as AppCompatActivity
        val lSupportActionBar = lActivity.supportActionBar
        lSupportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        lSupportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The callback is bound to this fragment's lifecycle and added with enabled set to false,
        // so system back reaches onBackClick only once the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            viewModel.onBackClick()
        }
    }


    /**
     * Navigate is the only event case matched, and its NavEvent goes to handleNavigation.
     */
    override fun handleEvent(event: ConfirmationEvent) = when (event) {
        is ConfirmationEvent.Navigate -> handleNavigation(event.navigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitle()
        setupToolbar()
        // Loading starts on each view creation, after the title and toolbar are set.
        viewModel.loadOrderConfirmation()

    }
}
