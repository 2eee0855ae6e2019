package com.norsania.norsania.ui.mgm

import backend.NorsaniaBackend
import com.norsania.br.R
import android.view.View
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.nextStarted
import testing.settle
import testing.shows
import testing.myAccountScreen

/** Invite friends from the app's start: My account's "Convide e ganhe" opens MGM, which reads the member's voucher box (the stand-in's sponsor data: invitations earned) and shows its status with the reward and the invitations; "Como funciona" opens the landing, its link the conditions, Back the landing again; its action bar's basket item opens the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MgmJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountOpensTheMembersInvitationStatus() {
        val mgm = myAccountScreen(backend, "Convide e ganhe R$ 20", MGMActivity::class.java)
        assertTrue(shows(mgm, "Quero ganhar R$ 20"))
        // The voucher status: the member's invitations under "Meus convites", their title in the action bar
        assertTrue(shows(mgm, "bia@example.com"))
        assertEquals("Meus convites", mgm.supportActionBar?.title)

        // "Como funciona": the landing explains the reward, its conditions link opens the conditions
        mgm.findViewById<View>(R.id.howItWorksView).performClick()
        settle()
        assertTrue(shows(mgm, "Seu amigo ganha R$ 20 na primeira compra e você ganha R$ 20 quando ele comprar"))
        assertTrue(shows(mgm, "Ver condições"))
        assertTrue(mgm.findViewById<View>(R.id.textViewMgmExplanationText).bottom <= mgm.findViewById<View>(R.id.buttonMgmIWantToEarn).top)
        mgm.findViewById<View>(R.id.viewSetConditions).performClick()
        settle()
        assertTrue(shows(mgm, "Seu amigo ganha um vale na primeira compra feita com o seu código de convite"))
        // Back returns to the landing
        mgm.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shows(mgm, "Ver condições"))

        // The action bar's basket item opens MainActivity at the basket
        (mgm.findViewById<android.view.View>(R.id.actionbar_cart_badge_text_view).parent as android.view.View).performClick()
        settle()
        assertEquals(14, nextStarted()!!.getIntExtra(com.norsania.norsania.ui.main.MainActivity.NAVIGATION_KEY, 0))
    }
}
