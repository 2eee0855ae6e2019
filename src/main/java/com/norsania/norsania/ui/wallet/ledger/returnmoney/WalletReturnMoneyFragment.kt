package com.norsania.norsania.ui.wallet.ledger.returnmoney

import actionbar.setActionBarTitleDefault
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.norsania.br.R
import com.norsania.norsania.databinding.FragmentWalletReturnMoneyBinding
import com.norsania.norsania.ui.wallet.ledger.returnmoney.uievents.AddressChange
import com.norsania.norsania.ui.wallet.ledger.returnmoney.uievents.BasketStatusCode
import com.norsania.norsania.ui.wallet.ledger.returnmoney.uievents.UIWalletReturnVirtual
import dialogs.showConfirmDialog
import extensions.bindTextChanges
import app.ui.mvvm.BaseViewBindingFragment
import app.wallet.returnmoney.WalletReturnMoneyViewModel

/**
 * Screen for returning wallet money to a bank account: collects the holder's name, surnames, bank,
 * agency, account and CPF, shows the amounts, and submits through the view model.
 */
class WalletReturnMoneyFragment :
    BaseViewBindingFragment<FragmentWalletReturnMoneyBinding, WalletReturnMoneyViewModel, BasketStatusCode>() {

    override val viewModel: WalletReturnMoneyViewModel by viewModels()

    /**
     * The virtual return text and the voucher message share one visibility flag, so both are shown
     * or hidden together.
     */
    private fun setReturnVirtual(uiState: UIWalletReturnVirtual) = with(binding.returnVirtualView) {
        visibility = if (uiState.b()) View.VISIBLE else View.GONE
        text = getString(R.string.wallet_return_money_dialog_virtual_message, uiState.a())
        binding.tvVoucherMessage.visibility = if (uiState.b()) View.VISIBLE else View.GONE
    }

    private fun setTotalAmount(totalAmount: String) = with(binding.totalAmountView) {
        text = getString(R.string.wallet_return_money_dialog_total_amount_message, totalAmount)
    }

    private fun setReturnTransactionAmount(transactionAmount: String) = with(binding.returnTransactionView) {
        text = getString(R.string.wallet_return_money_dialog_transaction_message, transactionAmount)
    }

    private fun setupFields() = with(binding) {
        setActionBarTitleDefault(
            getString(R.string.wallet_ledger_return_money_message),
        )

        bindTextChanges(etName) {
            viewModel.onNameChanged(it)
        }

        bindTextChanges(etSurnames) {
            viewModel.onSurnamesChanged(it)
        }

        bindTextChanges(etBank) {
            viewModel.onBankNumberChanged(it)
        }

        bindTextChanges(etAccount) {
            viewModel.onAccountNumberChanged(it)
        }

        bindTextChanges(etAgency) {
            viewModel.onAgencyNumberChanged(it)
        }

        bindTextChanges(etCpf) {
            viewModel.onCPFChanged(it)
        }

        // Pressing the keyboard's done action on the CPF field submits the form, the same as the
        // send button; returning true only for that action lets other actions keep their default
        // handling.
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

    private fun observeUiState() = with(viewModel) {

        // Each collector reacts only to its own slice of the state, so a change in one field
        // updates just the matching view.
        stateFlow.collectFlow(
            extract = { it.l() },
            observer = { isLoading ->
                setLoading(requireContext(), isLoading = isLoading)
            },
        )

        stateFlow.collectFlow(
            extract = { it.h() },
            observer = { setReturnTransactionAmount(it) },
        )

        stateFlow.collectFlow(
            extract = { it.i() },
            observer = { setReturnVirtual(it) },
        )

        stateFlow.collectFlow(
            extract = { it.k() },
            observer = { setTotalAmount(it) },
        )

        // The six validation collectors map one-to-one onto the input layouts; adding a field
        // needs both a text binding in setupFields and a collector here.
        stateFlow.collectFlow(
            extract = { it.g() },
            observer = { validation ->
                binding.tilName.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            extract = { it.j() },
            observer = { validation ->
                binding.tilSurnames.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            extract = { it.e() },
            observer = { validation ->
                binding.tilBank.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            extract = { it.c() },
            observer = { validation ->
                binding.tilAccount.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            extract = { it.d() },
            observer = { validation ->
                binding.tilAgency.showValidationError(validation)
            },
        )

        stateFlow.collectFlow(
            extract = { it.f() },
            observer = { validation ->
                binding.tilCpf.showValidationError(validation)
            },
        )
    }

    private fun TextInputLayout.showValidationError(validation: AddressChange) {
        // A null message resource clears the error, so a field that becomes valid loses its
        // earlier error text.
        error = validation.a()?.let { getString(it) }
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentWalletReturnMoneyBinding =
        FragmentWalletReturnMoneyBinding::inflate

    override fun onUnhandledEvent(event: BasketStatusCode) = when (event) {
        // The only event is a successful return: after the user confirms, the screen is closed
        // through the back dispatcher; if the fragment is detached the call is skipped.
        BasketStatusCode.Instance -> {
            showConfirmDialog(
                titleResourceId = R.string.confirmation_request_title_dialog,
                msgResourceId = R.string.wallet_return_money_success_return_message,
                positive = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so recalculation is not triggered again each
        // time the view is recreated while the fragment instance survives.
        viewModel.recalculate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are bound before the state is observed; both rely on the binding, which exists
        // only from onViewCreated.
        setupFields()
        observeUiState()
    }
}
