package com.norsania.norsania.ui.myaccount.notificationcenter

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.navOf
import testing.nodes
import testing.settle
import testing.shows
import testing.myAccount
import testing.tap
import testing.texts
import testing.waitFor

/** Notification settings from the app's start: My account -> "Notificações" shows the member's push and e-mail settings from the stand-in; a setting chosen in each is kept when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class NotificationSettingsJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    /** The titles of the settings shown chosen in [activity], once its rows show. */
    private fun chosen(activity: Activity): List<String> {
        waitFor(activity) { "Resumo diário" in it.texts() }
        return nodes(activity.window.decorView).filter { row -> row.config.getOrNull(SemanticsActions.OnClick) != null && row.children.any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
            .map { it.texts().first() }
    }

    @Test
    fun myAccountsNotificationSettingsKeepTheChosenPushAndEmailSettings() {
        val main = myAccount(backend, "Notificações")
        assertEquals(R.id.notificationSettingsFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Notificações push"))
        assertTrue(shows(main, "Resumo semanal"))

        tap(main, "Resumo semanal")
        tap(main, "E-mail")
        tap(main, "Resumo semanal")
        assertTrue(backend.requests().any { it.toString() == "POST /api/v1/notifications/members/1001/push" && it.form["frequency"] == "weekly" })
        assertTrue(backend.requests().any { it.toString() == "POST /api/v1/notifications/members/1001/emails" && it.form["frequency"] == "weekly" })

        // Opened again, each tab shows the setting chosen
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        tap(main, "Notificações")
        assertEquals(listOf("Resumo semanal"), chosen(main))
        tap(main, "E-mail")
        assertEquals(listOf("Resumo semanal"), chosen(main))
    }
}
