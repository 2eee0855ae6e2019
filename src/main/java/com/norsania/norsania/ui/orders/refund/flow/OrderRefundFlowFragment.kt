/*
 * Hosts the Compose refund checkout screen and turns view model events into navigation, dialogs
 * and chat. When the view is created it loads refund data, sets the title, sends Back to
 * onContinueClicked and registers result listeners on the activity's fragment manager, keyed by
 * the two dialogs' tags. Results arriving under those tags go to the view model as a refund method
 * id or a CPF. onDestroyView clears both listeners, so each new view registers its own.
 */
package com.norsania.norsania.ui.orders.refund.flow

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.RetryDialog as ErrorConfirmationDialog
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.NonRefundableReasonsDialog as NoRefundableReasonsDialog
import com.norsania.br.R
import com.norsania.norsania.ui.wallet.dialogs.InsertWalletCPFMemberDialog
import com.norsania.norsania.ui.wallet.dialogs.SelectRefundMethodsDialog
import app.ui.fragment.setActionBarTitleDefault
import javax.inject.Inject
import orders.refund.checkout.BaseRefundFlowFragment
import events.UiEvent
import orders.refund.checkout.RefundCheckoutViewModel
import orders.refund.checkout.orderRefundFlowScreen
import chat.session.ChatBotDelegate
import app.refund.flow.RefundFlowAction

class OrderRefundFlowFragment : BaseRefundFlowFragment<RefundCheckoutViewModel, RefundFlowAction>() {

    @Inject
    lateinit var chatBotDelegateContract: ChatBotDelegate

    val useBackStackHandling: Boolean = true

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * and configuration changes.
     */
    private val viewModelHolder: RefundCheckoutViewModel by viewModels()

    override val viewModel: RefundCheckoutViewModel
        get() = viewModelHolder

    @Composable
    override fun composeContent() {
        orderRefundFlowScreen(viewModel = viewModel)
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // Finish is the only event here that leaves the screen, because the Back callback
            // below does not pop.
            RefundFlowAction.Finish -> findNavController().popBackStack()
            RefundFlowAction.ShowInsertCPFDialog -> {
                // The dialog goes on the activity's fragment manager, the same one that holds the
                // result listeners, under the tag those listeners use.
                InsertWalletCPFMemberDialog.newInstance().show(
                    requireActivity().supportFragmentManager,
                    InsertWalletCPFMemberDialog.getTag()
                )
            }
            RefundFlowAction.ShowNoRefundableReasonsDialog -> NoRefundableReasonsDialog(
                requireActivity()
            ).show()
            is RefundFlowAction.ShowSelectRefundMethodsDialog -> {
                SelectRefundMethodsDialog.newInstance(event.refundMethods)
                    .show(
                        requireActivity().supportFragmentManager,
                        SelectRefundMethodsDialog.getTag()
                    )
            }
            // Passes method references, so the dialog can call submitRefund again or
            // checkChatBotEnabled without holding this fragment.
            RefundFlowAction.ErrorRefundFlowConfirmationDialog -> ErrorConfirmationDialog(
                requireContext(),
                viewModel::submitRefund,
                viewModel::checkChatBotEnabled
            ).show()
            is RefundFlowAction.NavigateToDetail -> findNavController()
                .navigate(
                    OrderRefundFlowDirections.toOrderRefundDetail(
                        event.orderId,
                        event.refundId,
                        event.showWaybill,
                        event.fromReturnFlow,
                        event.campaignName
                    )
                )
            is RefundFlowAction.OpenChat -> chatBotDelegateContract.openChat()
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // Clearing both tags here pairs with registerResultListeners in onViewCreated, so a
        // recreated view never ends up with duplicate listeners.
        requireActivity().supportFragmentManager.clearFragmentResultListener(SelectRefundMethodsDialog.getTag())
        requireActivity().supportFragmentManager.clearFragmentResultListener(InsertWalletCPFMemberDialog.getTag())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return to this fragment from the back stack.
        viewModel.loadRefundData()
        setActionBarTitleDefault(getString(R.string.return_requestreturn_cta))
        // Tying the callback to the view's lifecycle removes it when the view is destroyed, so
        // Back stops routing to this view model once the view is gone.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While this callback is enabled it takes the place of the default pop, so Back
            // continues the flow through the view model.
            viewModel.onContinueClicked()
        }
        registerResultListeners()
    }

    /**
     * Register child result listeners to receive their values.
     */
    private fun registerResultListeners() {
        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // STARTED.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            SelectRefundMethodsDialog.getTag(),
            this
        ) { _, result ->
            viewModel.selectRefundMethod(
                result.getInt("selected_refund_method_id")
            )
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            InsertWalletCPFMemberDialog.getTag(),
            this
        ) { _, result ->
            viewModel.applyCpf(result.getString("selected_cpf"))
        }
    }
}
