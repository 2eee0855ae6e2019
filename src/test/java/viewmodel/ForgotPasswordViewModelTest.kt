package viewmodel

import app.errors.ApiError
import app.usecase.LoadItemUseCase
import backend.NorsaniaBackend
import events.UiEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.accounts
import ui.forgotpassword.ForgotPasswordEvent

/** Forgot password's rules (the job runs in ForgotPasswordJobTest): send is enabled for a valid e-mail only; an unknown e-mail gets the backend's error. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {

    private val backend = NorsaniaBackend().start(0)
    private val vm = ForgotPasswordViewModel(LoadItemUseCase(backend.accounts()))

    @After
    fun stop() = backend.stop()

    private fun eventsOf(action: () -> Unit) = testing.awaitEvents(vm.eventFlow, 1, action)

    @Test
    fun sendIsEnabledOnlyForAValidEmail() {
        assertFalse(vm.uiState.value.sendButton.enabled)
        vm.onEmailInputChange("ana@")
        assertFalse(vm.uiState.value.sendButton.enabled)
        vm.onEmailInputChange("ana@example.com")
        assertTrue(vm.uiState.value.sendButton.enabled)
        assertEquals("ana@example.com", vm.uiState.value.emailInput.value)
    }

    @Test
    fun anUnknownEmailGetsTheError() {
        assertEquals(listOf<UiEvent>(ForgotPasswordEvent.Error(ApiError.ErrorCodeError(message = "msg_email_not_found", errors = listOf("msg_email_not_found")))),
            eventsOf { vm.onForgotPasswordClicked("bia@example.com") })
        // The backend records every request it receives, so this also shows that exactly one
        // request was sent: to forgotProcess, with the typed e-mail in member_email.
        assertEquals(listOf("/public/forgotProcess" to "bia@example.com"), backend.requests().map { it.path to it.form["member_email"] })
        assertFalse(vm.uiState.value.isLoading)
    }
}
