/*
 * Runs the refund-flow step where the user picks which order items, and how many of each, to
 * refund. Loading starts in onCreate; once the view exists, the fragment binds the list and
 * continue button, mirrors fields of the view model's UI state onto the views, and listens for
 * results from the refund-method and CPF dialogs. Quantity edits go straight from the adapter to
 * the view model. When the view model emits Finished, the fragment reads the adapter's selection
 * and hands it back. Error state is forwarded to an activity-scoped view model that other
 * fragments of the same activity can read.
 */
package com.norsania.norsania.ui.orders.refund.flow.items

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.norsania.norsania.R
import com.norsania.norsania.databinding.FragmentOrderReturnFlowItemsBinding
import com.norsania.norsania.ui.wallet.dialogs.InsertWalletCPFMemberDialog
import com.norsania.norsania.ui.wallet.dialogs.SelectRefundMethodsDialog
import decoration.SpacingItemDecoration
import dialogs.DialogHelper
import itemsadapter.ItemsAdapter
import refunditems.BaseFragment
import refunditems.OrderRefundFlowItemsViewModel
import sharedstate.RefundFlowSharedViewModel
import uievents.OrderRefundFlowItemsEvent

class OrderRefundFlowItemsFragment : BaseFragment<FragmentOrderReturnFlowItemsBinding, OrderRefundFlowItemsViewModel, OrderRefundFlowItemsEvent>() {

    override val viewModel: OrderRefundFlowItemsViewModel by viewModels()
    /**
     * Scoped to the host activity, so the error state written here outlives this fragment's own
     * view model.
     */
    private val sharedViewModel: RefundFlowSharedViewModel by activityViewModels()

    /**
     * Built lazily on first access, so it exists before the list is bound; its callbacks only
     * forward edits to the view model.
     */
    private val adapter by lazy {
        ItemsAdapter(
            onQuantityChanged = { productId, quantity ->
                viewModel.onQuantityChanged(productId, quantity)
            },
            onErrorSolved = {
                viewModel.onErrorSolved()
            }
        )
    }

    override val bindingInflater get() = FragmentOrderReturnFlowItemsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so recreating the view does not reload the
        // items.
        viewModel.loadItems()
    }

    override fun handleEvent(event: OrderRefundFlowItemsEvent) {
        when (event) {
            // Finished makes the fragment read the selection from the adapter before the view
            // model can go on.
            OrderRefundFlowItemsEvent.Finished -> observeSelectionChanges()
            is OrderRefundFlowItemsEvent.Error -> DialogHelper.showError(this, event.error.message)
        }
    }

    override fun onDestroy() {
        // Drops any stored dialog result that was never delivered, so a later instance does not
        // receive it.
        clearFragmentResult(SelectRefundMethodsDialog.getTag())
        clearFragmentResult(InsertWalletCPFMemberDialog.getTag())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        registerFragmentResultListeners()
    }

    private fun setupRecyclerView() {
        binding.itemsRecyclerView.apply {
            this.adapter = this@OrderRefundFlowItemsFragment.adapter
            isNestedScrollingEnabled = false

            addItemDecoration(SpacingItemDecoration(context, resources.getDimensionPixelSize(R.dimen.item_spacing)))

            // Taking focus on every touch pulls it from a focused child view; returning false
            // leaves the event unconsumed, so scrolling and clicks still happen.
            setOnTouchListener { v, _ ->
                v.requestFocusFromTouch()
                false
            }
        }
    }

    private fun setupViews() = with(binding) {
        continueButton.setOnClickListener {
            viewModel.onContinue()
        }

        setupRecyclerView()
    }

    private fun observeViewModel() = with(viewModel.uiState) {
        // Progress
        observeState(
            reader = { state -> state.isInProgress },
            action = { isLoading -> setProgressDialog(isLoading) }
        )

        // Items list
        observeState(
            reader = { state -> state.items },
            action = { items -> adapter.submitList(items.toMutableList()) }
        )

        // Button state
        observeState(
            reader = { state -> state.buttonState },
            action = { button ->
                binding.continueButton.text = button.amount?.let {
                    // With an amount, the label resource is formatted with it; with a null amount,
                    // the plain label is used.
                    getString(button.labelRes, it)
                } ?: getString(button.labelRes)
            }
        )

        // Error state
        observeState(
            reader = { state -> state.errorState },
            action = { error -> sharedViewModel.updateErrorState(error) }
        )

    }

    private fun registerFragmentResultListeners() {
        setFragmentResultListener(SelectRefundMethodsDialog.getTag()) { _, bundle ->
            val methodId = bundle.getInt("selected_refund_method_id")
            viewModel.onRefundMethodSelected(methodId)
        }

        setFragmentResultListener(InsertWalletCPFMemberDialog.getTag()) { _, bundle ->
            val cpf = bundle.getString("selected_cpf")
            viewModel.onCpfSelected(cpf)
        }
    }

    // Asks the adapter for the current selection and hands it to the view model.
    private fun observeSelectionChanges() {
        // The callback's result is destructured into the error state and the chosen items.
        adapter.requestSelection { (errorState, items) ->
            viewModel.onSelectionConfirmed(errorState, items)
        }
    }
}
