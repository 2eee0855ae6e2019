package com.norsania.norsania.ui.mgm

import backend.NorsaniaBackend
import com.norsania.br.R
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

/** Invite friends from the app's start: My account's "Convide e ganhe" opens MGM, which reads the member's voucher box (the stand-in's sponsor data: invitations earned) and shows its status with the reward; its action bar's basket item opens the basket. */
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

        // The action bar's basket item opens MainActivity at the basket
        (mgm.findViewById<android.view.View>(R.id.actionbar_cart_badge_text_view).parent as android.view.View).performClick()
        settle()
        assertEquals(14, nextStarted()!!.getIntExtra(com.norsania.norsania.ui.main.MainActivity.NAVIGATION_KEY, 0))
    }
}
