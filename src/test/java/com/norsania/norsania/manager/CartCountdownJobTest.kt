package com.norsania.norsania.manager

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import testing.appOn
import testing.eventually
import testing.launchMainController
import testing.navOf
import testing.openTab
import testing.settle
import testing.showsOver
import testing.tapTag
import testing.post

/**
 * The basket's countdown from the app's start: the member's basket (held by the stand-in) sets the cart alarm when the
 * basket tab loads it; the member leaves the app, the alarm goes off (CartCountdownReceiver, as the manifest declares it)
 * and posts the notice that the basket is expiring, whose tap opens the basket. With the app in front, the screen shown
 * tells it instead (CartDialogBroadcastReceiver).
 */
@RunWith(RobolectricTestRunner::class)
class CartCountdownJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val alarms by lazy { shadowOf(app.getSystemService(AlarmManager::class.java)) }

    /** The app started with the member's basket holding a T-shirt, the basket tab open: the cart alarm is set. */
    private fun basketTabWithItsAlarm(): ActivityController<MainActivity> {
        appOn(backend)
        // The member allows the app's notifications and its alarms
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val main = launchMainController()

        // The backend holds one T-shirt (size P) in the member's basket; the basket tab loads it
        backend.post("/mycart/addProduct", "product" to "900011", "quantity" to "1")
        openTab(main.get(), R.id.basketFragment)
        assertTrue(eventually { alarms.peekNextScheduledAlarm() != null })
        return main
    }

    @Test
    fun aBasketAboutToExpireIsNoticedOnceTheMemberLeftTheApp() {
        val main = basketTabWithItsAlarm()

        // The member leaves the app, and the alarm goes off before the basket expires
        main.pause().stop()
        settle()
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        settle()

        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Sua sacola está expirando", shadowOf(notice).contentTitle)
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notice.contentIntent).savedIntent).setup().get()
        settle()
        assertEquals(R.id.showcaseHomeFragment, navOf(opened).currentDestination?.id)
    }

    /** The alarm goes off while the member uses the app: the screen in front says so, and the basket's next change sets it again. */
    @Test
    fun aBasketAboutToExpireIsShownOnTheScreenTheMemberUses() {
        val main = basketTabWithItsAlarm()
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        settle()
        assertTrue(showsOver("Os produtos da sua sacola serão liberados em breve. Finalize sua compra."))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // The basket changes (one more T-shirt): the alarm is set again
        tapTag(main.get(), "icon_plus")
        assertTrue(eventually { alarms.peekNextScheduledAlarm() != null })
    }
}
