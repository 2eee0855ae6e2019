package com.norsania.norsania.ui.mgm

import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.launchMain
import testing.nextStarted
import testing.openTab
import testing.settle
import testing.shows
import testing.tap

/** Invite friends from the app's start: My account's "Convide e ganhe" opens MGM, which reads the member's voucher box (the stand-in's sponsor data: invitations earned) and shows its status with the reward; its action bar's basket item opens the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MgmJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountOpensTheMembersInvitationStatus() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Convide e ganhe R$ 20")
        val intent = nextStarted()!!
        assertEquals(MGMActivity::class.java.name, intent.component?.className)

        val mgm = Robolectric.buildActivity(MGMActivity::class.java, intent).setup().get()
        assertTrue(shows(mgm, "Quero ganhar R$ 20"))

        // The action bar's basket item opens MainActivity at the basket
        (mgm.findViewById<android.view.View>(R.id.actionbar_cart_badge_text_view).parent as android.view.View).performClick()
        settle()
        assertEquals(14, nextStarted()!!.getIntExtra(com.norsania.norsania.ui.main.MainActivity.NAVIGATION_KEY, 0))
    }
}
