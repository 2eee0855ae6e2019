/*
 * Hosts the refund flow by loading a navigation graph into the fragment host, telling the view
 * model about each destination change, and showing the view model's UI state as a step indicator
 * and an error message. onCreate sets up the action bar first, then the navigation host, then the
 * state collection.
 */
package com.norsania.norsania.ui.orders.refund.flow.activity

import Bg.UIOrderRefundFlowErrorState
import Bg.UISteps
import toolbar.ToolbarMode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.norsania.norsania.R
import hc.ErrorView
import pc.ActivityOrderReturnFlowBinding
import zg.OrderRefundViewModel

class OrderRefundFlowActivity : BaseActivity<ActivityOrderReturnFlowBinding>(), ErrorView {

    override val viewModel: OrderRefundViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityOrderReturnFlowBinding
        get() = ActivityOrderReturnFlowBinding::inflate

    override val toolbarType: ToolbarMode get() = ToolbarMode.ACTIONBAR_SIMPLE

    override val errorMessageView by lazy { binding.errorMessageView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupNavHost()
        observeViewModel()
    }

    private fun setupActionBar() {
        supportActionBar?.setTitle(getString(R.string.refund_orders))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupNavHost() {
        val host = supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment
        val navController = host.navController
        // The launching intent's extras become the start destination's arguments.
        navController.setGraph(R.navigation.nav_graph_refund, intent.extras)
        // Sends each new destination's id to the view model every time navigation changes.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.onDestinationChanged(destination.id)
        }
        // Closes the activity once the navigation host has nothing left to go back to
        onBackPressedDispatcher.addCallback {
            // popBackStack returns false when nothing was popped, so the first screen's back press
            // ends the activity.
            if (!host.navController.popBackStack()) {
                finish()
            }
        }
    }

    private fun observeViewModel() {
        val flow = viewModel.uiState
        // Each selected property of uiState goes to its own render method.
        flow.collectProperty({ it.steps }, ::setSteps)
        flow.collectProperty({ it.errorState }, ::setErrorState)
    }

    private fun setErrorState(error: UIOrderRefundFlowErrorState?) {
        // A non-null error shows its string resource, and null hides the message view.
        error?.run {
            showErrorMessage(getString(messageRes))
        } ?: hideErrorMessage()
    }

    private fun setSteps(steps: UISteps) {
        binding.stepsContainer.visibility = if (!steps.isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Titles follow the order of steps.steps and are set even while the container is GONE.
        binding.stepsContainer.setTitles(steps.steps.map { getString(it.titleRes) })
        binding.stepsContainer.updateStepStates(steps.stepStates)
    }
}
