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
import testing.typeIn
import testing.showsOver
import com.norsania.norsania.ui.main.MainActivity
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

    @Test
    fun anEditedNameReachesTheBackendAndShows() {
        editForm()
        typeIn(main, "input_text_fullname", "Ana Maria Souza")
        tap(main, "button_confirm")
        val sent = backend.requests().single { it.toString() == "POST /myaccount/editUserData" }.form
        assertEquals(listOf("Ana", "Maria Souza", "f"), listOf(sent["member_name"], sent["member_lastname_1"], sent["member_sex"]))
        // the member's birth date, read from the backend, goes back unchanged
        assertEquals(listOf("14", "5", "1990"), listOf(sent["member_birthday"], sent["member_birthmonth"], sent["member_birthyear"]))
        assertEquals(R.id.personalInfoFragment, navOf(main).currentDestination?.id)
        assertTrue(showsOver("Seus dados foram atualizados."))
        assertTrue(shows(main, "Ana Maria Souza"))
    }

    @Test
    fun anEmptyNameShowsItsErrorAndSendsNothing() {
        editForm()
        typeIn(main, "input_text_fullname", "")
        tap(main, "button_confirm")
        assertTrue(showsOver("Confira os campos destacados."))
        assertTrue(shows(main, "Informe o nome completo"))
        assertTrue(backend.requests().none { it.path == "/myaccount/editUserData" })
    }

    private lateinit var main: MainActivity

    /** My account -> "Dados pessoais" -> the member's data: its edit form. */
    private fun editForm() {
        main = myAccount(backend, "Dados pessoais")
        tap(main, "Ana Souza")
    }
}
