package com.norsania.norsania.ui.myaccount.personal.fragment

import backend.NorsaniaBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows
import testing.tap

/** Personal info from the app's start: My account -> "Dados pessoais" shows the member and the address the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountShowsTheMembersDataAndAddress() {
        appOn(backend)
        val main = launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.myAccountFragment
        settle()
        tap(main, "Dados pessoais")
        assertEquals(R.id.personalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Ana Souza"))
        assertTrue(shows(main, "Avenida Paulista 1000"))
    }
}
