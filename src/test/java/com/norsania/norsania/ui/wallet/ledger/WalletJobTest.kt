/*
 * Drives the wallet screens end to end under Robolectric against a NorsaniaBackend, with a new
 * backend for each test and stop() after each. Both tests reach WalletLedgerActivity through
 * myAccountScreen by the My account row's text, then read what the ledger shows. The second test
 * opens the return-money form from a journal row and sends it twice, first with a bank number the
 * form refuses, then with one it accepts. It then checks the requests the backend recorded.
 */
package com.norsania.norsania.ui.wallet.ledger

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import backend.NorsaniaBackend
import com.google.gson.JsonParser
import com.norsania.br.R
import com.norsania.norsania.ui.wallet.ledger.activity.WalletLedgerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.settle
import testing.showsOver
import testing.shows
import testing.myAccountScreen

/** The wallet from the app's start: My account's "Minha carteira" opens the ledger (its Hilt fragments), which shows the member's balance and the stand-in's journal; its return button opens the bank-account form, which shows an invalid field's error and sends the balance to the bank account. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountOpensTheMembersWalletLedger() {
        // The label passed carries the balance, so the same amount must appear both on My account
        // and, next, on the ledger.
        val ledger = myAccountScreen(backend, "Minha carteira R$ 35,50", WalletLedgerActivity::class.java)
        assertTrue(shows(ledger, "R$ 35,50"))
        assertTrue(shows(ledger, "Devolução pedido 3001"))
        assertTrue(shows(ledger, "Sex 20 novembro"))
        // the movement's date stands under its title, not over it
        assertTrue(ledger.findViewById<TextView>(com.norsania.norsania.R.id.tv_wallet_journal_date).top >=
            ledger.findViewById<TextView>(com.norsania.norsania.R.id.tv_wallet_journal_title).bottom)
    }

    @Test
    fun returningMoneyToABankAccountShowsAnInvalidFieldsErrorThenSendsIt() {
        val ledger = myAccountScreen(backend, "Minha carteira R$ 35,50", WalletLedgerActivity::class.java)
        assertTrue(shows(ledger, "Devolver o dinheiro para a minha conta bancária"))
        // Exactly one laid-out journal row may have a click listener, since single throws when
        // none or several do; that row opens the bank-account form.
        val list = ledger.findViewById<RecyclerView>(com.norsania.norsania.R.id.journalList)
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.hasOnClickListeners() }.performClick()
        settle()
        assertTrue(shows(ledger, "Reembolsável na sua conta: R$ 35,50"))

        // Each field gets a value the form accepts except the bank, which has only two characters,
        // so the bank error is the one expected.
        mapOf(com.norsania.norsania.R.id.etName to "Ana", com.norsania.norsania.R.id.etSurnames to "Souza", com.norsania.norsania.R.id.etBank to "12", com.norsania.norsania.R.id.etAgency to "1234",
            com.norsania.norsania.R.id.etAccount to "123456", com.norsania.norsania.R.id.etCpf to "52998224725").forEach { (id, text) -> ledger.findViewById<EditText>(id).setText(text) }
        ledger.findViewById<View>(com.norsania.norsania.R.id.sendButton).performClick()
        settle()
        // The send stops before any request: only the bank's input layout shows the length
        // message, the name's error stays null, and no return-money call reaches the backend.
        assertEquals("O número do banco tem 3 caracteres", ledger.findViewById<TextInputLayout>(com.norsania.norsania.R.id.tilBank).error)
        assertNull(ledger.findViewById<TextInputLayout>(com.norsania.norsania.R.id.tilName).error)
        assertTrue(backend.requests().none { it.path == "/api/v1/wallet/return-money" })

        // With a three-character bank the form passes, and the click sends the request; showsOver
        // looks for the confirmation text.
        ledger.findViewById<EditText>(com.norsania.norsania.R.id.etBank).setText("341")
        ledger.findViewById<View>(com.norsania.norsania.R.id.sendButton).performClick()
        assertTrue(showsOver("Recebemos a sua solicitação"))
        // single needs exactly one return-money request, so the refused first send must not have
        // posted one. The body is parsed as JSON and four fields are compared as strings; amount
        // must equal the R$ 35,50 balance, 35.5, within 0.001.
        val sent = JsonParser.parseString(backend.requests().single { it.path == "/api/v1/wallet/return-money" }.body).asJsonObject
        assertEquals(listOf("341", "1234", "123456", "52998224725"), listOf("bank", "agency", "account", "cpf").map { sent[it].asString })
        assertEquals(35.5, sent["amount"].asDouble, 0.001)
    }
}
