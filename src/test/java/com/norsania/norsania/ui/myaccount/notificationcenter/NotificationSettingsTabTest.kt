package com.norsania.norsania.ui.myaccount.notificationcenter

import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel
import backend.NorsaniaBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.settle

/** The older pager's pages (NotificationSettingsPagerAdapter): the e-mail page opens on the e-mail settings, the push page on push. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTabTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun eachPageShowsItsChannel() {
        appOn(backend)
        val main = launchMain()
        val pages = NotificationSettingsPagerAdapter(main, main.supportFragmentManager)
        val email = pages.getItem(NotificationTabPosition.EMAIL.ordinal) as NotificationSettingsFragment
        val push = pages.getItem(NotificationTabPosition.PUSH.ordinal) as NotificationSettingsFragment
        main.supportFragmentManager.beginTransaction().add(email, "email").add(push, "push").commitNow()
        settle()
        assertEquals(NotificationChannel.EMAIL, email.viewModel.getSelectedTab())
        assertEquals(NotificationChannel.PUSH, push.viewModel.getSelectedTab())
    }
}
