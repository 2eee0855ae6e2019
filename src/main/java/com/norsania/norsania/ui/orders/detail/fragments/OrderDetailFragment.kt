/*
 * Shows an order's detail as a Compose screen driven by OrderDetailViewModel, and turns dialog
 * results and view model events into view model calls and UI actions. onViewCreated registers the
 * result listeners, watches state for the loading indicator and title, then asks for the detail.
 * Results from the cancel, return, refund and CPF dialogs are read from their bundles and
 * forwarded to the view model. onStart and onStop bracket the view model's work, and onDestroyView
 * drops any stored results.
 */
package com.norsania.norsania.ui.orders.detail.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.viewModels
import com.norsania.norsania.R
import com.norsania.norsania.ui.wallet.dialogs.InsertWalletCPFMemberDialog
import com.norsania.norsania.ui.wallet.dialogs.SelectRefundMethodsDialog
import extensions.showInfoDialog
import model.OrderDetailEvent
import presentation.BaseMviFragment
import presentation.OrderDetailScreen
import presentation.OrderDetailViewModel
import utils.Share

class OrderDetailFragment : BaseMviFragment<OrderDetailViewModel, OrderDetailEvent>() {

    override val viewModel: OrderDetailViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.clearAll()
    }

    override fun onDestroyView() {
        // Removes results still stored under these keys, so a result that was never delivered is
        // not handed to the listeners registered for the next view.
        clearFragmentResult(SelectRefundMethodsDialog.TAG)
        clearFragmentResult(InsertWalletCPFMemberDialog.TAG)
        clearFragmentResult("selected_cancel_reason")
        clearFragmentResult("selected_return_option")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpResultListeners()
        observeState()
        viewModel.loadOrderDetail()
    }

    private fun setUpResultListeners() {
        // Listening on the parent manager means the dialogs must post their results there; with
        // this fragment as lifecycle owner, results arrive only while it is at least started.
        registerResultListeners(parentFragmentManager)
    }

    private fun registerResultListeners(fragmentManager: FragmentManager) {
        fragmentManager.setFragmentResultListener(
            "selected_cancel_reason",
            this,
            ::onCancelReasonResult,
        )
        fragmentManager.setFragmentResultListener(
            "selected_return_option",
            this,
            ::onReturnOptionResult,
        )
        fragmentManager.setFragmentResultListener(
            SelectRefundMethodsDialog.TAG,
            this,
            ::onRefundMethodResult,
        )
        fragmentManager.setFragmentResultListener(
            InsertWalletCPFMemberDialog.TAG,
            this,
            ::onCpfResult,
        )
    }

    private fun observeState() {
        viewModel.stateFlow.observeSelected(
            selector = { it.isBusy },
            observer = { state ->
                setLoadingVisibility(requireActivity(), state)
            }
        )

        viewModel.stateFlow.observeSelected({ it.key }, ::setActionBarTitle)
    }

    private fun onCancelReasonResult(key: String, result: Bundle) {
        // getInt yields 0 when the reason key is missing from the bundle.
        viewModel.cancelOrder(result.getInt("cancel_reason_selected"))
    }

    private fun onReturnOptionResult(key: String, result: Bundle) {
        val selectedOption = result.getLong("return_selected_option")
        val requestedOption = result.getBoolean("return_requested_option")

        // A positive option id wins, so 4 calls returnOrder(4). With 0 or a missing id, a true
        // requested flag opens the return request; if both are missing, nothing happens.
        if (selectedOption > 0) {
            viewModel.returnOrder(selectedOption = selectedOption)
        } else if (requestedOption) {
            viewModel.openRequestReturn()
        }
    }

    private fun onRefundMethodResult(key: String, result: Bundle) {
        viewModel.sendReturnRequest(result.getInt("selected_refund_method_id"))
    }

    private fun onCpfResult(key: String, result: Bundle) {
        // The CPF may be null if the dialog sent no value under that key.
        viewModel.registerCpfAndShowRefundMethods(result.getString("selected_cpf"))
    }

    override fun onEvent(event: OrderDetailEvent) {
        when(event){
            is OrderDetailEvent.ShowDialog -> showInfoDialog(event.dialog.appInfoDialog)
            is OrderDetailEvent.ShowSnackbar -> showSnackbar(event.message)
            is OrderDetailEvent.OpenPdf -> openPdf(event.url)
            is OrderDetailEvent.ShareFile -> Share.shareFile(requireContext(), event.file)
        }
    }

    private fun openPdf(uri: Uri) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            }
        // The chooser lets the user pick which app opens the PDF.
        startActivity(android.content.Intent.createChooser(intent, getString(R.string.open_with_title)))
            }

    private fun showSnackbar(message: Int) {
        // Its positive button runs a back press, which the activity's callback turns into a
        // back-stack pop or a finish.
        requireActivity().showErrorDialog(
            R.string.confirmation_request_title_dialog,
            message,
            onPositiveClick = ::setOnBackPressed,
        )
    }

    private fun setOnBackPressed(){
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    @Composable
    override fun Screen(){
        OrderDetailScreen(viewModel)
    }
}
