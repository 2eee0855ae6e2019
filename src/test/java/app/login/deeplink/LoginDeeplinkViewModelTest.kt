/*
 * Checks the launcher view model's routing by feeding handleIntent an intent and collecting the UI
 * events it emits. All account calls go through one proxy whose answers depend on two mutable
 * fields. A single test walks the cases in order: a first launch, a later launch without a link, a
 * dismiss-only call, a link with a stored sign-in that is accepted, and a link whose stored
 * sign-in is refused. Each step gets a fresh collector from eventsOf, so each list compared holds
 * only that step's events.
 */
package app.login.deeplink

import testing.proxy
import analytics.tracking.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AccountApi
import api.ContractApi
import api.NotificationApi
import api.SessionApi
import app.checkout6.RepositorySyncUseCase
import app.deeplink3.StorefrontDeeplinkProcessor
import app.deeplink3.TorrotiaDeeplinkProcessor
import app.destination.DeeplinkResolver
import app.errors.ApiError
import app.login.event.AddressChange
import app.model.LoginUserModel
import app.tracking.events2.MemberTrackingEvents
import app.usecase.LoadDefaultUseCase
import app.usecase.LoadListUseCase
import app.usecase.LoadSummaryUseCase
import app.usecase.LoginUseCase
import arrow.core.Either
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import member2.Member
import notifications.usecase.SetNotificationsEnabledUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's routing: onboarding on the first launch, else sign-in, or a stored sign-in that opens the link. */
@RunWith(RobolectricTestRunner::class)
class LoginDeeplinkViewModelTest {

    /**
     * Returned by getAccount, and set to false once the first-launch case has been checked.
     */
    private var firstLaunch = true
    /**
     * Handed back by refreshAccount as the stored sign-in. registerAccount accepts only "secret"
     * as its second argument, so changing this value makes the stored sign-in fail.
     */
    private var storedPassword = "secret"
    /**
     * Collects the first argument of every NotificationApi call made through the notifications use
     * case, across all steps of the test.
     */
    private val notificationsEnabled = mutableListOf<Any?>()

    /** The account store: first-launch flag, a stored sign-in, and the backend that accepts only "secret". */
    private val accounts = proxy<AccountApi> { name, args ->
        when (name) {
            "getAccount" -> firstLaunch
            "getProfile" -> true
            "refreshAccount" -> Either.Right(LoginUserModel("ana@example.com", storedPassword))
            "registerAccount" -> if (args[1] == "secret") Either.Right(Unit) else Either.Left(ApiError.UnauthorizedError)
            else -> error(name)
        }
    }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The summary, list and default use cases and LoginUseCase all share the accounts proxy, so
     * the two fields above steer every one of them.
     */
    private val vm = LoginDeeplinkViewModel(
        LoadSummaryUseCase(accounts), LoadListUseCase(accounts), LoadDefaultUseCase(accounts),
        SetNotificationsEnabledUseCase(proxy<NotificationApi> { _, args -> notificationsEnabled += args[0]; Unit }),
        LoginUseCase(accounts, proxy<ContractApi> { _, _ -> Either.Right(Member(id = 7, email = "ana@example.com", registeredDate = null)) }),
        RepositorySyncUseCase(proxy<SessionApi> { _, _ -> Unit }),
        DeeplinkResolver(StorefrontDeeplinkProcessor(context), TorrotiaDeeplinkProcessor(context)),
        MemberTrackingEvents(proxy<Analytics> { _, _ -> Unit }, proxy<NotificationApi> { _, _ -> false }),
    )

    /**
     * The collector starts on Main.immediate before handleIntent runs, so an event emitted during
     * the call is not lost. Idling then lets posted work finish, and cancelling stops the
     * collector so later calls cannot append to this list.
     */
    private fun eventsOf(intent: Intent?, dismissOnly: Boolean = false): List<UiEvent> {
        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.eventFlow.collect { events += it } }
        vm.handleIntent(intent, dismissOnly)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return events
    }

    @Test
    fun firstLaunchOnboardsThenSignInOrTheStoredSignInOpensTheLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1"))
        // On a first launch the link is not opened, and the only event is Hide.
        assertEquals(listOf<UiEvent>(AddressChange.Hide), eventsOf(link))
        // The first launch also switched notifications on once, with true.
        assertEquals(listOf<Any?>(true), notificationsEnabled)

        firstLaunch = false
        // With no intent and no first launch, the result is ShowLogin.
        assertEquals(listOf<UiEvent>(AddressChange.ShowLogin), eventsOf(null))
        // With dismissOnly set, the result is Dismiss.
        assertEquals(listOf<UiEvent>(AddressChange.Dismiss), eventsOf(null, dismissOnly = true))
        // With the stored sign-in accepted, the link leads to exactly one Navigate event.
        assertTrue(eventsOf(link).single() is AddressChange.Navigate)

        storedPassword = "stale"
        // registerAccount now answers UnauthorizedError, and the same link gives only Dismiss
        // instead of Navigate.
        assertEquals(listOf<UiEvent>(AddressChange.Dismiss), eventsOf(link))
    }
}
