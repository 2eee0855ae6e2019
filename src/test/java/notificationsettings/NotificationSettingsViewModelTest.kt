/*
 * Drives NotificationSettingsViewModel against a NotificationApi proxy that answers by method
 * name, with the real use cases and mapper between them. Each test reloads first and runs the main
 * looper, so the loaded settings reach getPushItems. Selecting a row then either sends a
 * scheduleNotification call, recorded in sent, or, for the last row, only sets a status message.
 * updateAnswer decides what that call returns, which lets a test make the backend refuse.
 */
package notificationsettings

import testing.proxy
import android.os.Looper
import api.NotificationApi
import app.errors.ApiError
import app.notification.NotificationSetting
import app.notifications.mapping.NotificationMapper
import errorsheet.ErrorBottomSheetDelegate
import notifications.usecase.GetNotificationSettingsUseCase
import notifications.usecase.GetNotificationsUseCase
import notifications.usecase.IsNotificationsEnabledUseCase
import notifications.usecase.SetNotificationPushUseCase
import notifications.usecase.SubscribeNotificationTopicsUseCase
import notifications.usecase.UpdateNotificationTokenUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2

/** My account -> notifications: the push tab shows the member's settings; a choice that the backend refuses is undone. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {

    /**
     * First three arguments of each scheduleNotification call, one list per call.
     */
    private val sent = mutableListOf<List<Any?>>()
    /**
     * The proxy reads this on every scheduleNotification call, so a reassignment affects only the
     * calls after it.
     */
    private var updateAnswer: Result2<Unit> = Result2.Success(Unit)

    /** The member's push settings, one chosen: offers, news, or none (the last row, which asks first). */
    private val api = proxy<NotificationApi> { name, args ->
        when (name) {
            "isEnabled" -> true
            "markRead" -> true
            "getNotifications" -> Result2.Success(listOf(
                NotificationSetting("offers", "Ofertas", null, true),
                NotificationSetting("news", "Novidades", null, false),
                NotificationSetting("none", "Nenhuma", null, false),
            ))
            "scheduleNotification" -> { sent += args.take(3); updateAnswer }
            else -> error(name)
        }
    }

    /**
     * Every use case shares the one api proxy. The error delegate proxy answers every call with
     * Unit.
     */
    private val vm = NotificationSettingsViewModel(
        SubscribeNotificationTopicsUseCase(api), GetNotificationSettingsUseCase(api), IsNotificationsEnabledUseCase(api),
        SetNotificationPushUseCase(api), GetNotificationsUseCase(api), UpdateNotificationTokenUseCase(api),
        NotificationMapper(), proxy<ErrorBottomSheetDelegate> { _, _ -> Unit },
    )

    /**
     * Runs the work queued on the main looper, so the results of onReload and onTabSelected can be
     * read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Codes of the rows marked selected; after loading this is offers, the one setting the api
     * marks true.
     */
    private fun selected() = vm.getPushItems().filter { it.isSelected }.map { it.code }

    @Test
    fun `the push tab loads the member's settings and a choice is sent to the backend`() {
        vm.onReload(); idle()
        assertEquals(listOf("offers", "news", "none"), vm.getPushItems().map { it.code })
        assertEquals(listOf("offers"), selected())

        vm.onTabSelected(1, vm.getSelectedTab()); idle()
        // Index 1 is the news row, so the call carries its code followed by two true values.
        assertEquals(listOf(listOf<Any?>("news", true, true)), sent)
        assertEquals(listOf("news"), selected())
    }

    @Test
    fun `a choice the backend refuses puts the previous one back`() {
        vm.onReload(); idle()
        // Only scheduleNotification returns updateAnswer, so the earlier load is unaffected and
        // only the choice made next fails.
        updateAnswer = Result2.Failure(ApiError.UnauthorizedError)

        vm.onTabSelected(1, vm.getSelectedTab()); idle()
        assertEquals(listOf("offers"), selected())
    }

    @Test
    fun `the last row asks before turning push off`() {
        vm.onReload(); idle()

        vm.onTabSelected(2, vm.getSelectedTab()); idle()
        // Index 2 is the none row. messageId 1 with nothing in sent means the view model asks for
        // confirmation instead of calling the backend.
        assertEquals(1, vm.getStatus().messageId)
        assertEquals(emptyList<Any?>(), sent)
    }
}
