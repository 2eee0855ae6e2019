package com.norsania.norsania.ui.myaccount.personal.fragment

import android.view.View
import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.navOf
import testing.shows
import testing.tap
import testing.myAccount

/** Personal info from the app's start: My account -> "Dados pessoais" shows the member and the address the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountShowsTheMembersDataAndAddress() {
        val main = myAccount(backend, "Dados pessoais")
        assertEquals(R.id.personalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Ana Souza"))
        assertTrue(shows(main, "Avenida Paulista 1000"))

        // The member's data opens its edit form, which shows the bottom bar (its showTopBar)
        tap(main, "Ana Souza")
        assertEquals(R.id.editPersonalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(main.findViewById<View>(R.id.bottomBar).isShown)
    }
}
