package com.norsania.norsania.ui.myaccount.notificationcenter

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
import testing.shows
import testing.myAccount

/** Notification settings from the app's start: My account -> "Notificações" shows the member's settings from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class NotificationSettingsJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun myAccountShowsTheMembersNotificationSettings() {
        val main = myAccount(backend, "Notificações")
        assertEquals(R.id.notificationSettingsFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Notificações push"))
        assertTrue(shows(main, "Resumo semanal"))
        assertTrue(backend.requests().any { it.toString().startsWith("GET /api/v1/notifications/members/1001/") })
    }
}
