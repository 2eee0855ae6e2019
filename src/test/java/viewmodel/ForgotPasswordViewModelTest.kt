package viewmodel

import api.AccountApi
import app.errors.ApiError
import app.usecase.LoadItemUseCase
import arrow.core.Either
import events.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.forgotpassword.ForgotPasswordEvent
import java.lang.reflect.Proxy

/** Forgot password: the reset link is asked for the typed e-mail; unknown e-mails get the error. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {

    private val asked = mutableListOf<String>()

    /** The account contract as the backend answers /public/forgotProcess: known e-mail or not found. */
    private val accounts = Proxy.newProxyInstance(AccountApi::class.java.classLoader, arrayOf(AccountApi::class.java)) { _, method, args ->
        check(method.name == "findAccount")
        val email = args[0] as String
        asked += email
        if (email == "ana@norsania.com.br") Either.Right(Unit) else Either.Left(ApiError.NotFoundError)
    } as AccountApi

    private fun eventsOf(vm: ForgotPasswordViewModel, action: () -> Unit) = testing.eventsOf(vm.eventFlow, action)

    @Test
    fun sendIsEnabledOnlyForAValidEmail() {
        val vm = ForgotPasswordViewModel(LoadItemUseCase(accounts))
        assertFalse(vm.uiState.value.sendButton.enabled)
        vm.onEmailInputChange("ana@")
        assertFalse(vm.uiState.value.sendButton.enabled)
        vm.onEmailInputChange("ana@norsania.com.br")
        assertTrue(vm.uiState.value.sendButton.enabled)
        assertEquals("ana@norsania.com.br", vm.uiState.value.emailInput.value)
    }

    @Test
    fun knownEmailGetsTheLinkUnknownGetsTheError() {
        val vm = ForgotPasswordViewModel(LoadItemUseCase(accounts))
        assertEquals(listOf<UiEvent>(ForgotPasswordEvent.Success), eventsOf(vm) { vm.onForgotPasswordClicked("ana@norsania.com.br") })
        assertEquals(listOf<UiEvent>(ForgotPasswordEvent.Error(ApiError.NotFoundError)), eventsOf(vm) { vm.onForgotPasswordClicked("bia@norsania.com.br") })
        assertEquals(listOf("ana@norsania.com.br", "bia@norsania.com.br"), asked)
        assertFalse(vm.uiState.value.isLoading)
    }
}
