/*
 * Drives the app in Robolectric against a NorsaniaBackend that is started for each test and
 * stopped after it. The first test opens My account in a signed-in app, checks the menu's order,
 * then goes through Premium and its conditions, comes back and subscribes. The second reaches
 * "Sair" on a taller screen and answers the confirmation dialog twice: first with its negative
 * button, then with its positive one. Each step is checked through the nav controller's current
 * destination, the texts on screen and the requests the backend recorded.
 */
package com.norsania.norsania.ui.myaccount.premium

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.login.initial.InitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.appOn
import testing.launchMain
import testing.myAccount
import testing.navOf
import testing.nextStarted
import testing.nodes
import testing.openTab
import testing.settle
import testing.shows
import testing.showsOver
import testing.tap
import testing.texts

/** Premium from the app's start: My account's menu (its rows, in order), "Seja Premium" shows the stand-in's offer and its conditions' texts; subscribing puts the membership in the basket, which opens. Its "Sair", cancelled, keeps the member signed in; accepted, signs the member out to the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class PremiumJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountsPremiumOfferPutsTheMembershipInTheBasket() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        assertTrue(shows(main, "Excluir conta"))
        // Menu rows are the clickable Compose nodes that carry a test tag. Each row's texts are
        // joined, so the wallet row compares as the single entry "Minha carteira R$ 35,50".
        val rows = nodes(main.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.TestTag) != null }
        assertEquals(
            listOf("Meus pedidos", "Dados pessoais", "Marcas favoritas", "Minha carteira R$ 35,50", "Ajuda", "Vales e promoções",
                "Convide e ganhe R$ 20", "Seja Premium", "Notificações", "Informações legais", "Canal de transparência", "Excluir conta"),
            rows.map { it.texts().joinToString() }.filter { it != "Sair" }, // the sign-out button below the menu, composed once it fits
        )

        tap(main, "premium_service")
        assertEquals(R.id.premiumFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Frete grátis nas suas compras"))
        tap(main, "Ver condições")
        assertEquals(R.id.premiumConditionsFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "frete grátis em todas as compras"))
        assertTrue(shows(main, "a assinatura Premium é adicionada à sua sacola"))
        // Going back leaves the conditions for the offer, where "Assinar Premium" is. settle lets
        // that navigation finish before the tap.
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        tap(main, "Assinar Premium")
        // The basket request is matched by method and path only; its form is not checked.
        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/microsites/addPremiumProductToCart" })
        assertEquals(R.id.basketFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "R$ 0,44")) // the membership's price (the stand-in's premium product)
    }

    @Test
    @Config(qualifiers = "w360dp-h1500dp") // the menu's last row, "Sair", on the screen
    fun myAccountsLogoutCancelledKeepsTheMemberAcceptedSignsThemOut() {
        // Reaching the "Sair" row needs the 1500dp height set on this test.
        val main = myAccount(backend, "Sair")
        assertTrue(showsOver("Deseja mesmo sair da sua conta?"))
        assertTrue(showsOver("Cancelar"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // settle lets the dismissal and anything it starts run before the checks.
        settle()
        // The latest dialog is the confirmation, so if it is no longer showing, the negative
        // button closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(backend.requests().any { it.toString() == "GET /auth/logout" })
        // generateSequence drains every recorded activity start until nextStartedActivity returns
        // null, so an earlier start of InitialActivity cannot be missed.
        assertTrue(generateSequence { shadowOf(main.application).nextStartedActivity }.none { it.component?.className == InitialActivity::class.java.name })
        assertEquals(R.id.myAccountFragment, navOf(main).currentDestination?.id)

        // The member is still on My account, so "Sair" opens the same confirmation again.
        tap(main, "Sair")
        assertTrue(showsOver("Deseja mesmo sair da sua conta?"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Accepting sends the logout request, and the next activity started is InitialActivity.
        assertTrue(backend.requests().any { it.toString() == "GET /auth/logout" })
        assertEquals(InitialActivity::class.java.name, nextStarted()?.component?.className)
    }
}
