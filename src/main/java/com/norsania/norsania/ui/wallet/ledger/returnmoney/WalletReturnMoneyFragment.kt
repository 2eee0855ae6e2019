/*
 * Displays a money-return form whose state lives in a view model's state flow. Each of six text
 * inputs forwards every edit to a matching update call on the view model. A set of collectors each
 * maps the state to one slice (the loading flag, three amounts, the virtual-return block or one
 * field's validation) and redraws only the views for that slice. Submission starts from the send
 * button or from the done action on the CPF field, and a BasketStatusCode.Success event shows a
 * dialog whose accept button navigates back.
 */
package com.norsania.norsania.ui.wallet.ledger.returnmoney

import app.ui.fragment.setActionBarTitleDefault
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.norsania.br.R
import com.norsania.norsania.databinding.FragmentWalletReturnMoneyBinding
import ui.wallet.returnmoney.UIFieldValidation
import app.wallet.returnmoney.model.BasketStatusCode
import ui.wallet.returnmoney.UIWalletReturnVirtual
import app.ui5.bindTextChanges
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment
import app.wallet.returnmoney.WalletReturnMoneyViewModel

class WalletReturnMoneyFragment :
    HiltViewBindingFragment<FragmentWalletReturnMoneyBinding, WalletReturnMoneyViewModel, BasketStatusCode>() {

    /** The fragment component's injector of this fragment (its Hilt part). */
    interface Injector {
        fun inject(fragment: WalletReturnMoneyFragment)
    }

    /**
     * The component is cast to Injector, so a component that does not implement it fails with a
     * ClassCastException here.
     */
    override fun inject(component: Any) = (component as Injector).inject(this)

    /**
     * The viewModels() delegate scopes the view model to this fragment rather than to its view, so
     * state survives the view being destroyed and rebuilt.
     */
    override val viewModel: WalletReturnMoneyViewModel by viewModels()

    /**
     * The amount text and the voucher message share the one isVisible flag and are always shown or
     * hidden together; the text is still formatted while hidden.
     */
    private fun setReturnVirtual(uiState: UIWalletReturnVirtual) = with(binding.returnVirtualView) {
        visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
        text = getString(R.string.wallet_return_money_dialog_virtual_message, uiState.returnVirtualAmount)
        binding.tvVoucherMessage.visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
    }

    private fun setTotalAmount(totalAmount: String) = with(binding.totalAmountView) {
        text = getString(R.string.wallet_return_money_dialog_total_amount_message, totalAmount)
    }

    private fun setReturnTransactionAmount(transactionAmount: String) = with(binding.returnTransactionView) {
        text = getString(R.string.wallet_return_money_dialog_transaction_message, transactionAmount)
    }

    /**
     * Binds the text fields through bindTextChanges, so the view model receives field contents
     * while the fragment only renders validation sent back through the state.
     */
    private fun setupFields() = with(binding) {
        setActionBarTitleDefault(
            getString(R.string.wallet_ledger_return_money_message),
        )

        tilName.bindTextChanges {
            viewModel.updateName(it)
        }

        tilSurnames.bindTextChanges {
            viewModel.updateSurname(it)
        }

        tilBank.bindTextChanges {
            viewModel.updateBankNumber(it)
        }

        tilAccount.bindTextChanges {
            viewModel.updateAccountNumber(it)
        }

        tilAgency.bindTextChanges {
            viewModel.updateAgencyNumber(it)
        }

        tilCpf.bindTextChanges {
            viewModel.updateCpf(it)
        }

        // Returning true only for IME_ACTION_DONE consumes that action after submitting; any other
        // action returns false and keeps its default handling.
        etCpf.setOnEditorActionListener { _, actionId, _ ->
            val isSubmitAction = actionId == EditorInfo.IME_ACTION_DONE
            if (isSubmitAction) {
                viewModel.submit()
            }
            isSubmitAction
        }

        sendButton.setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Each collector covers a single state property, so one field's validation is redrawn without
     * touching the others; the body runs with whatever the mapped value is on each emission.
     */
    private fun observeUiState() = with(viewModel) {

        stateFlow.collectFlow(
            mapf = { it.isLoading },
            body = { isLoading ->
                requireContext().setLoading(isLoading)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.returnTransactionAmount },
            body = { setReturnTransactionAmount(it) },
        )

        stateFlow.collectFlow(
            mapf = { it.returnVirtual },
            body = { setReturnVirtual(it) },
        )

        stateFlow.collectFlow(
            mapf = { it.totalAmount },
            body = { setTotalAmount(it) },
        )

        stateFlow.collectFlow(
            mapf = { it.name },
            body = { validation ->
                binding.tilName.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.surnames },
            body = { validation ->
                binding.tilSurnames.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.bankNumber },
            body = { validation ->
                binding.tilBank.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.accountNumber },
            body = { validation ->
                binding.tilAccount.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.agencyNumber },
            body = { validation ->
                binding.tilAgency.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            mapf = { it.cpfNumber },
            body = { validation ->
                binding.tilCpf.showValidationError(validation)
            },
        )
    }

    /**
     * A null errorText sets error to null, which clears the message; otherwise the value is
     * treated as a string resource id and resolved here.
     */
    private fun TextInputLayout.showValidationError(validation: UIFieldValidation) {
        error = validation.errorText?.let { getString(it) }
    }

    override val bindingInflater: (LayoutInflater) -> FragmentWalletReturnMoneyBinding =
        FragmentWalletReturnMoneyBinding::inflate

    /**
     * Only Success is handled, by showing the dialog; every other event falls through to Unit and
     * is ignored.
     */
    override fun onUnhandledEvent(event: UiEvent) = when (event) {
        BasketStatusCode.Success -> {
            showMessageDialog(
                titleId = R.string.confirmation_request_title_dialog,
                messageText = R.string.wallet_return_money_success_return_message,
                onAcceptClick = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )
        }
        else -> Unit
    }

    /**
     * Recalculation is requested in onCreate, not in onViewCreated, so it runs when the fragment
     * is created and not again each time its view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.recalculate()
    }

    /**
     * Listeners and collectors both use the binding, so they are set up here, once the view
     * exists, and are set up again whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFields()
        observeUiState()
    }
}
