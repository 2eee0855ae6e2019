package login

import testing.accounts
import testing.sessionOf
import testing.proxy
import analytics.tracking.Analytics
import androidx.lifecycle.SavedStateHandle
import api.ContractApi
import api.NotificationApi
import app.errors.ApiError
import app.tracking.events2.MemberTrackingEvents
import app.usecase.LoginUseCase
import arrow.core.Either
import backend.NorsaniaBackend
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norsania.local.database.room.NorsaniaRoomDataBase
import events.UiEvent
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign in with e-mail against the backend stand-in: a wrong password shows its error (the right one: LoginEmailJobTest). */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val backend = NorsaniaBackend().start(0)
    private val tracked = mutableListOf<String>()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), NorsaniaRoomDataBase::class.java).allowMainThreadQueries().build()
    private val session = sessionOf(db)
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 1001, email = "ana@example.com", registeredDate = null)) }
    private val analytics = proxy<Analytics> { _, args -> tracked += args[0]!!.javaClass.simpleName; Unit }

    private val vm = LoginViewModel(
        LoginUseCase(backend.accounts(session), members),
        MemberTrackingEvents(analytics, proxy<NotificationApi> { _, _ -> false }),
        SavedStateHandle(),
    )

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    private fun eventsOf(action: () -> Unit) = testing.awaitEvents(vm.eventFlow, 1, action)

    @Test
    fun aWrongPasswordShowsTheError() {
        val failed = eventsOf { vm.login("ana@example.com", "wrong") }
        assertEquals(ApiError.ErrorCodeError(message = "msg_login_error", errors = listOf("msg_login_error")),
            failed.filterIsInstance<UiEvent.ShowError>().single().error)
        assertFalse(vm.state.value.isLoading)
        assertEquals(null, session.userData)
        assertEquals(listOf("ScreenViewStartLogin", "LoginException"), tracked)
    }
}
