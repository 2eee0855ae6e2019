/*
 * Shows the wallet ledger: a balance, a loading spinner, an optional empty-state message and a
 * list of journal entries, each fed from one property of the view model's LedgerSummary state. A
 * refresh is requested when the fragment is created, and swipe-to-refresh asks for a retry. A
 * LedgerEvent.Loaded event that reaches onUnhandledEvent opens the return-money screen with that
 * event's amounts. The adapter must exist before the state is observed, because setJournal writes
 * to it.
 */
package com.norsania.norsania.ui.wallet.ledger.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.norsania.norsania.ui.widget.recycler.DividerDecoration as ListDividerDecoration
import app.returns.ReturnMoneyAdapter
import app.ui.fragment.setActionBarTitleDefault
import app.ui3.navigate
import app.wallet.ledger.BaseLedgerFragment
import app.wallet.ledger.WalletLedgerViewModel
import com.norsania.br.R
import com.norsania.norsania.databinding.FragmentWalletJournalBinding
import ledgerstate.LedgerEvent
import model.LedgerSummary
import model.JournalSection as UIWalletJournal
import model.EmptyStateMessage as UIWalletLedgerError
import events.UiEvent

class WalletJournalFragment : BaseLedgerFragment<FragmentWalletJournalBinding, WalletLedgerViewModel, LedgerEvent>() {

    override val viewModel by viewModels<WalletLedgerViewModel>()
    private lateinit var itemsAdapter: ReturnMoneyAdapter

    override val bindingInflater: (LayoutInflater) -> FragmentWalletJournalBinding = FragmentWalletJournalBinding::inflate

    fun provideViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // Runs after setupView because setJournal uses the lateinit itemsAdapter, so reversing the
        // order could throw when the first journal state arrives.
        observeViewModel()
    }

    override fun onUnhandledEvent(event: UiEvent) {
        // Only Loaded is acted on, and any other event that reaches here is dropped.
        when (event) {
            is LedgerEvent.Loaded -> navigateToReturnMoney(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when only the view is recreated.
        provideViewModel().onRefresh()
    }

    private fun navigateToReturnMoney(event: LedgerEvent.Loaded) {
        navigate(
            ReturnMoneyDirections.create(
                transactionAmount = event.transactionAmount,
                virtualAmount = event.virtualAmount,
                totalAmount = event.totalAmount
            )
        )
    }

    private fun setupRecyclerView() {
        itemsAdapter = ReturnMoneyAdapter(provideViewModel()::loadBalance)
        binding.journalList.apply {
            adapter = itemsAdapter
            addItemDecoration(
                ListDividerDecoration(
                    requireContext(),
                    0
                )
            )
        }
        // A swipe calls onRetry, not onRefresh, and the spinner stops only when isLoading turns
        // false through setProgress.
        binding.ledgerRefresh.setOnRefreshListener {
            provideViewModel().onRetry()
        }
    }

    private fun setupView() {
        setActionBarTitleDefault(getString(R.string.wallet_ledger_title))
        setupRecyclerView()
    }

    private fun observeViewModel() {
        val state = provideViewModel().getState()

        state.collectFlow(
            mapf = LedgerSummary::isLoading,
            body = ::setProgress
        )
        state.collectFlow(
            mapf = LedgerSummary::balance,
            body = ::setAmount
        )
        state.collectFlow(
            mapf = LedgerSummary::emptyMessage,
            body = ::setError
        )
        state.collectFlow(
            mapf = LedgerSummary::journalSection,
            body = ::setJournal
        )
    }

    private fun setProgress(isUpdating: Boolean) {
        binding.ledgerRefresh.isRefreshing = isUpdating
    }

    private fun setAmount(amount: String) {
        binding.walletAmount.text = amount
    }

    private fun setError(errorMessage: UIWalletLedgerError) {
        with(binding.errorView) {
            isVisible = errorMessage.visible
            // A resource id of 0 means no message: takeIf yields null and the text is cleared
            // instead of calling getString(0).
            text = errorMessage.messageResId.takeIf { it != 0 }?.let(::getString)
        }
    }

    private fun setJournal(journal: UIWalletJournal) {
        // The list is hidden when hasEntries is false, but the entries are still submitted so the
        // adapter stays in step with the state.
        binding.journalList.isVisible = journal.hasEntries
        itemsAdapter.submitList(journal.entries)
    }
}
