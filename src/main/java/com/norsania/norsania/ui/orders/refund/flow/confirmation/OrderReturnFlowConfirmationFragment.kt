/*
 * Shows the confirmation step of a return flow: the selected returnable lines in a list, the total
 * amount, and a button to request the return. The view model is initialized in onCreate. Once the
 * view exists, setupViews builds the adapter, and observeViewModel feeds the loading flag and the
 * order into the progress dialog, the list and the total. Events from the view model either
 * navigate elsewhere or open a dialog that asks the user to confirm the return.
 */
package com.norsania.norsania.ui.orders.refund.flow.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.norsania.norsania.databinding.FragmentOrderReturnFlowConfirmationBinding
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder
import confirmationadapter.ConfirmationProductsAdapter
import decoration.DividerDecoration
import dialog.ReturnConfirmationDialog
import navigation.FragmentNavigator
import returnflow.BaseReturnFlowFragment
import returnflow.ReturnFlowConfirmationViewModel
import returnflowmodel.ConfirmationEvent
import returnflowmodel.ReturnFlowNavigation

class OrderReturnFlowConfirmationFragment :
    BaseReturnFlowFragment<FragmentOrderReturnFlowConfirmationBinding, ReturnFlowConfirmationViewModel, ConfirmationEvent>() {

    /**
     * Assigned in setupViews and used by setRefundableOrder, so observation must not start before
     * setupViews has run.
     */
    private lateinit var confirmationProductsAdapter: ConfirmationProductsAdapter

    private val viewModel: ReturnFlowConfirmationViewModel by viewModels()

    override fun bindingInflater(): (LayoutInflater) -> FragmentOrderReturnFlowConfirmationBinding =
        FragmentOrderReturnFlowConfirmationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initializing in onCreate rather than onViewCreated means it is not repeated when only
        // the view is recreated.
        provideViewModel().initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        observeViewModel()
    }

    private fun setupViews() {
        confirmationProductsAdapter = ConfirmationProductsAdapter()

        requireBinding().productsList.apply {
            adapter = confirmationProductsAdapter
            // Disabled so that the list scrolls along with its parent rather than on its own.
            isNestedScrollingEnabled = false
            addItemDecoration(DividerDecoration(context, 0))
        }

        requireBinding().requestReturnButton.setOnClickListener {
            provideViewModel().onRequestReturnButtonClicked()
        }
    }

    private fun observeViewModel() {
        provideViewModel().uiState().let { uiModelFlow ->
            observeState(uiModelFlow, { it.isLoading() }, ::setProgressDialog)
            // Each observeState call picks one field from the same state flow and passes it to its
            // own setter.
            observeState(uiModelFlow, { it.refundableOrder() }, ::setRefundableOrder)
        }
    }

    private fun setRefundableOrder(refundableOrder: UIRefundableOrder) {
        confirmationProductsAdapter.submitList(refundableOrder.selectedReturnableLines)

        showTotalAmount(refundableOrder.totalAmount)
    }

    private fun showTotalAmount(totalAmount: String) {
        requireBinding().reimbursementView.apply {
            setTotalAmount(totalAmount)
            setTotalText(totalAmount)
        }
    }

    override fun provideViewModel(): ReturnFlowConfirmationViewModel = viewModel

    override fun handleEvent(event: ConfirmationEvent) {
        when (event) {
            is ConfirmationEvent.Navigate -> handleNavigation(event.navigation())

            ConfirmationEvent.ShowReturnDialog -> showConfirmationDialog()
        }
    }

    private fun showConfirmationDialog() {
        ReturnConfirmationDialog(
            requireContext(),
            provideViewModel()::onRequestReturnButtonClicked,
            provideViewModel()::onContactHelpButtonClicked
        ).show()
    }

    private fun handleNavigation(navigation: ReturnFlowNavigation) {
        FragmentNavigator.navigate(this, navigation.destination())
    }
}
