/*
 * Shows an order's detail and refund flow as a Compose screen backed by a RefundViewModel, and
 * turns the view model's ConfirmationMessage events into a dialog, a PDF chooser, a link or a
 * navigation. Refund method and CPF choices arrive as fragment results from dialogs on the parent
 * fragment manager and are handed to the view model. onViewCreated registers those listeners and
 * calls onRefundFlowStart; each resume calls startRefund and each pause clears the refund data.
 */
package com.norsania.norsania.ui.orders.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.viewModels
import com.norsania.br.R
import com.norsania.norsania.ui.wallet.dialogs.InsertWalletCPFMemberDialog
import com.norsania.norsania.ui.wallet.dialogs.SelectRefundMethodsDialog
import navigation.Navigator
import events.UiEvent
import app.orders.detail.BaseOrderFragment
import app.orders.detail.OrderDetailScreen
import app.orders.detail.RefundViewModel
import androidx.compose.runtime.Composable
import orderdetail.ConfirmationMessage

class OrderDetailFragment : BaseOrderFragment<RefundViewModel, ConfirmationMessage>() {

    override val viewModel: RefundViewModel by viewModels()
    override fun isActionBarHidden() = true

    @Composable
    override fun composeContent() {
        // setActionBarTitle is passed as a callback so the screen can set the title itself.
        OrderDetailScreen(viewModel, ::setActionBarTitle)
    }

    override fun onResume() {
        super.onResume()
        viewModel.startRefund()
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // errors reach the base as UiEvent.ShowError (the view model's checkError)
            is ConfirmationMessage.Message -> showConfirmationDialog(event.messageText)
            is ConfirmationMessage.OpenDocument -> openPdf(event.uri)
            is ConfirmationMessage.OpenLink -> Navigator.openUrl(requireContext(), event.uri)
            is ConfirmationMessage.Navigate -> Navigator.navigate(this, event.action.destination)
        }
    }

    private fun showConfirmationDialog(textMessageId: Int) {
        // Accepting the dialog calls goBack, so confirming leaves this screen.
        requireActivity().showDialog(
            R.string.confirmation_request_title_dialog,
            textMessageId,
            R.string.accept,
            null,
            { goBack() }
        )
    }

    private fun goBack() {
        // Going through the dispatcher lets any registered back callbacks, such as the hosting
        // activity's, handle the press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openPdf(uri: Uri) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // The chooser lets the user pick which app opens the PDF at the given URI.
            startActivity(Intent.createChooser(this, getString(R.string.open_with)))
        }
    }

    private fun registerResultListeners() {
        parentFragmentManager.apply {
            listenForDialogResults(this)
        }
    }

    private fun listenForDialogResults(fragmentManager: FragmentManager) {
        // Listeners are tied to this fragment's lifecycle and keyed by each dialog's tag, which
        // must match the key the dialog sets its result under.
        fragmentManager.setFragmentResultListener(SelectRefundMethodsDialog.getTag(), this) { _, result ->
            viewModel.setRefundMethod(result.getInt("selected_refund_method_id"))
        }
        fragmentManager.setFragmentResultListener(InsertWalletCPFMemberDialog.getTag(), this) { _, result ->
            viewModel.updateCpf(result.getString("selected_cpf"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListeners()
        viewModel.onRefundFlowStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearRefundData()
    }

    override fun onDestroyView() {
        clearFragmentResultListener(SelectRefundMethodsDialog.getTag())
        clearFragmentResultListener(InsertWalletCPFMemberDialog.getTag())
        super.onDestroyView()
    }
}
