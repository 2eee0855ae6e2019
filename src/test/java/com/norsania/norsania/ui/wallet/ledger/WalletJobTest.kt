package com.norsania.norsania.ui.wallet.ledger

import android.widget.TextView
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.wallet.ledger.activity.WalletLedgerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.nextStarted
import testing.openTab
import testing.shows
import testing.tap

/** The wallet from the app's start: My account's "Minha carteira" opens the ledger (its Hilt fragments), which shows the member's balance and the stand-in's journal. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountOpensTheMembersWalletLedger() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Minha carteira R$ 35,50")
        val intent = nextStarted()!!
        assertEquals(WalletLedgerActivity::class.java.name, intent.component?.className)

        val ledger = Robolectric.buildActivity(WalletLedgerActivity::class.java, intent).setup().get()
        assertTrue(shows(ledger, "R$ 35,50"))
        assertTrue(shows(ledger, "Devolução pedido 3001"))
        // the movement's date stands under its title, not over it
        assertTrue(ledger.findViewById<TextView>(com.norsania.norsania.R.id.tv_wallet_journal_date).top >=
            ledger.findViewById<TextView>(com.norsania.norsania.R.id.tv_wallet_journal_title).bottom)
    }
}
