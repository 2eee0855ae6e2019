/*
 * Runs the delete-account flow in Robolectric against a NorsaniaBackend that is started for each
 * test and stopped after it. myAccountScreen opens DeleteAccountActivity from My account's
 * "Excluir conta" row. The test ticks the first reason on its CheckBox, presses delete, accepts
 * the dialog with its positive button, and settles so the requests finish before they are read.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.login.initial.InitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.nextStarted
import testing.settle
import testing.shows
import testing.myAccountScreen

/** Delete account from the app's start: My account's "Excluir conta", a reason ticked, the deletion confirmed: the member's deletion reaches the backend, the member is signed out and the app restarts at the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DeleteAccountJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aConfirmedDeletionRemovesTheMemberAndReturnsToTheLauncher() {
        val screen = myAccountScreen(backend, "Excluir conta", DeleteAccountActivity::class.java)
        assertTrue(shows(screen, "Custo do frete"))
        // Setting isChecked directly ticks the box without a click on it.
        screen.findViewById<android.widget.CheckBox>(R.id.firstReasonCheck).isChecked = true
        screen.findViewById<android.view.View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // single fails if the deletion request was sent zero times or more than once.
        val deletion = backend.requests().single { it.toString() == "POST /public/registerProcess" }
        assertEquals("true", deletion.form["confirmRemove"])
        // The first reason's box is sent under the key "unsubscribe_reason[1]"; only that the key
        // is present is checked.
        assertTrue("unsubscribe_reason[1]" in deletion.form)
        assertTrue(backend.requests().any { it.toString() == "GET /auth/logout" })
        assertEquals(InitialActivity::class.java.name, nextStarted()?.component?.className)
    }
}
