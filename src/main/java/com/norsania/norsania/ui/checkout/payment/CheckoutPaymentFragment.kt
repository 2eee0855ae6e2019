/*
 * Hosts the checkout payment screen. The Compose content is bound to the view model, and the
 * fragment turns the view model's events into toasts, intents, a dialog and navigation. When the
 * view is created, the fragment registers its result and back listeners and then tells the view
 * model the view is ready. It reports teardown in onDestroyView. Results from the waiting and
 * address-editor screens, back presses and the agreement dialog's accept button are all passed
 * into the view model.
 */
package com.norsania.norsania.ui.checkout.payment

import Cg.AgreementAction
import Ig.CheckoutPaymentAction
import Ig.CheckoutPaymentEvent
import Og.AlertDialogBuilder
import Tk.showToast
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.norsania.R
import com.norsania.norsania.ui.checkout.solneno.SolnenoWaitingFragment
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import jg.BaseFragment
import jg.CheckoutPaymentContent
import jg.CheckoutPaymentViewModel
import vg.Agreement
import vg.AgreementSelection

class CheckoutPaymentFragment : BaseFragment<CheckoutPaymentViewModel, CheckoutPaymentEvent>() {

    override val viewModel: CheckoutPaymentViewModel by viewModels()

    /**
     * Only read by isActionBarEnabled; nothing here changes it from true.
     */
    private var hasActionBar: Boolean = true

    @Composable
    override fun Screen() {
        CheckoutPaymentContent(
            viewModel = viewModel,
            onSetTitle = ::setActionBarTitle
        )
    }

    override fun isActionBarEnabled(): Boolean = hasActionBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerResultListeners()

        viewModel.onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.onViewDestroyed()
    }

    override fun handleEvent(event: CheckoutPaymentEvent) {
        when (event) {
            is CheckoutPaymentEvent.ShowToast -> showToast(event.message.text)
            is CheckoutPaymentEvent.OpenUri -> openUri(event.uri)
            is CheckoutPaymentEvent.OpenPdf -> openPdf(event.uri)
            is CheckoutPaymentEvent.ShowAgreementDialog -> showAgreementDialog(event.agreement)
            CheckoutPaymentEvent.NavigateBack -> findNavController().popBackStack()
            CheckoutPaymentEvent.NavigateToHome -> navigateToHome()
            // A retry is handled by sending the view model a Refresh action rather than by the
            // fragment itself.
            CheckoutPaymentEvent.Retry -> viewModel.onAction(
                CheckoutPaymentAction.Refresh)
        }
    }

    private fun registerResultListeners() {
        // Both listeners pass the request key along, so handleResult can tell the waiting screen's
        // result from the address editor's.
        setFragmentResultListener(SolnenoWaitingFragment.requestKey) { key, bundle ->
            viewModel.handleResult(key, bundle)
        }
        // The address editor reports its result on the activity's fragment manager
        activity?.supportFragmentManager?.setFragmentResultListener(
                EditAddressFragment.requestKey, this) { key, bundle ->
            viewModel.handleResult(key, bundle)
        }

        // Back presses go to the view model instead of the default handling. The callback is tied
        // to the fragment's lifecycle, not the view's.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    private fun showAgreementDialog(agreement: Agreement) {
        AlertDialogBuilder(requireActivity())
            .setTitle(R.string.checkout_payment_no_terms_selected)
            .setMessage(R.string.checkout_payment_read_agreements)
            .setPositiveButton(R.string.checkout_payment_accept) { dialog, _ ->
                viewModel.onAgreementAction(AgreementAction.Accept(
                    selection = AgreementSelection.Checked(agreement = agreement)))
                // Accepting reports the agreement as checked. Cancelling only dismisses and leaves
                // the selection unchanged.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.checkout_payment_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = uri })
    }

    private fun openPdf(uri: Uri) {
        // A chooser lets the user pick the viewer, and the MIME type is set explicitly so PDF apps
        // match.
        startActivity(Intent.createChooser(
                Intent(Intent.ACTION_VIEW).apply { setDataAndType(uri, "application/pdf") },
                getString(R.string.action_filter_category)))
    }

    private fun navigateToHome() {
        startActivity(MainActivity.createIntent(requireContext()))
        // Finishing this activity after starting MainActivity keeps Back from returning to
        // checkout.
        activity?.finish()
    }
}
