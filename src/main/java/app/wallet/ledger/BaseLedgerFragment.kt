package app.wallet.ledger

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.wallet.ledger.journal.WalletJournalFragment
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** WalletJournalFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseLedgerFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of WalletJournalFragment. */
    interface Injector {
        fun inject(fragment: WalletJournalFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as WalletJournalFragment)
}
