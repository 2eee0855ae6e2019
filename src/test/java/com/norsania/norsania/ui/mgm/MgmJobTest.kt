package com.norsania.norsania.ui.mgm

import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.shows
import testing.myAccountScreen

/** Invite friends from the app's start: My account's "Convide e ganhe" opens MGM, which reads the member's voucher box (the stand-in's sponsor data: invitations earned) and shows its status with the reward. */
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
    }
}
