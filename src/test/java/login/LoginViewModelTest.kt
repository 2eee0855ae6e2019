package login

import testing.proxy
import analytics.tracking.Analytics
import androidx.lifecycle.SavedStateHandle
import api.AccountApi
import api.ContractApi
import api.NotificationApi
import app.errors.ApiError
import app.tracking.events2.MemberTrackingEvents
import app.ui3.ValidationHelper
import app.usecase.LoginUseCase
import arrow.core.Either
import events.UiEvent
import loginstate.LoginEffect
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign in with e-mail: a wrong password shows the backend's error, the right one signs the member in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val tracked = mutableListOf<String>()
    private val wrongPassword = ApiError.ErrorCodeError(message = "msg0100500")

    /** The sign-in service as the backend answers it: ana@example.com with the hash of "secret". */
    private val auth = proxy<AccountApi> { name, args ->
        check(name == "registerAccount")
        if (args[0] == "ana@example.com" && args[1] == ValidationHelper.md5Hex("secret")) Either.Right(Unit) else Either.Left(wrongPassword)
    }
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 7, email = "ana@example.com", registeredDate = null)) }
    private val analytics = proxy<Analytics> { _, args -> tracked += args[0]!!.javaClass.simpleName; Unit }

    private val vm = LoginViewModel(
        LoginUseCase(auth, members),
        MemberTrackingEvents(analytics, proxy<NotificationApi> { _, _ -> false }),
        SavedStateHandle(),
    )

    private fun eventsOf(action: () -> Unit) = testing.eventsOf(vm.eventFlow, action)

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneSignsIn() {
        val failed = eventsOf { vm.login("ana@example.com", "wrong") }
        assertEquals(wrongPassword, failed.filterIsInstance<UiEvent.ShowError>().single().error)
        assertFalse(vm.state.value.isLoading)

        assertEquals(listOf<UiEvent>(LoginEffect.LoginSuccess), eventsOf { vm.login("ana@example.com", "secret") })
        assertEquals(listOf("ScreenViewStartLogin", "LoginException", "ScreenViewStartLogin", "MemberSessionEvent"), tracked)
    }
}
