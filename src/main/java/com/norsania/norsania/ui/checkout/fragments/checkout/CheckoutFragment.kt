/*
 * Hosts the Compose checkout screen and turns the view model's PaymentRequest events into
 * navigation, external intents or actions sent back to the view model. When the view is created,
 * it registers listeners for results from the Solneno waiting and edit-address screens and starts
 * the first data load. Both kinds of result are passed to viewModel.onFragmentResult unchanged.
 * Back presses go to the view model's deeplink handling instead of the default back behaviour.
 * Each onResume sets the toolbar title and reloads, so on first display loadCheckoutData and
 * reload both run.
 */
package com.norsania.norsania.ui.checkout.fragments.checkout

import app.ui.fragment.setActionBarTitleDefault
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.checkout.state.NavigateEvent as CheckoutAction
import app.checkout.state.PaymentRequest
import checkoutscreen.BaseMvvmFragment
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutScreen
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.solneno.SolnenoWaitingFragment
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import navigation.navigateTo

class CheckoutFragment : BaseMvvmFragment<CheckoutViewModel, PaymentRequest>() {

    override val hasToolbar = true

    override val isRetainable: Boolean = true

    override val showsNavigation: Boolean = false

    override val viewModel: CheckoutViewModel
        by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {

        val context = requireActivity()
        // The width class comes from the whole activity window, so the screen layout follows the
        // current window width rather than a fixed size.
        val widthSizeClass = calculateWindowSizeClass(context).widthSizeClass

        CheckoutScreen(
            viewModel = viewModel,
            windowWidthSizeClass = widthSizeClass
        )

    }

    override fun handleEvent(event: PaymentRequest) {
        when (event) {
            is PaymentRequest.Navigate -> navigateTo(event.destination.destination)
            is PaymentRequest.OpenPdf -> openPdf(event.uri)
            is PaymentRequest.OpenLink -> openLink(event.uri)
            PaymentRequest.Back -> {
                findNavController().popBackStack()
            }

            PaymentRequest.OpenMain -> {
                startActivity(MainActivity.FACTORY.createMainIntent(requireContext()))
            }

            PaymentRequest.Dismiss -> {
                // Dismiss does not close the screen; it asks the view model to show the rating
                // dialog.
                viewModel.onAction(CheckoutAction.OpenRatingDialog)
            }
        }
    }

    private fun registerResultListeners() {
        // Solneno results come through this fragment's own manager under the Solneno result key, and
        // are forwarded to the view model unchanged.
        setFragmentResultListener(SolnenoWaitingFragment.tag) { key, bundle ->
            viewModel.onFragmentResult(key, bundle)
        }

        // Edit-address results are listened for on the activity's manager, tied to this fragment's
        // lifecycle; if the fragment is detached, the listener is not registered.
        activity?.supportFragmentManager?.let { manager ->
            manager.setFragmentResultListener(EditAddressFragment.RESULT_KEY, this) { key, bundle ->
                viewModel.onFragmentResult(key, bundle)
            }
        }

        // While this callback is enabled it takes the place of the default back handling. Because
        // it is bound to the view lifecycle, it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.resolveDeeplink()
        }

    }

    private fun openLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }

    private fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")

        // A chooser lets the user pick which app opens the PDF.
        val shareIntent = Intent.createChooser(intent, getString(R.string.open_with))
        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()

        setActionBarTitleDefault(getString(R.string.checkout_actionbar_title))
        // Refreshes the data each time the fragment returns to the foreground, for example after
        // an external link or PDF viewer is closed.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListeners()

        viewModel.loadCheckoutData()
    }

}
