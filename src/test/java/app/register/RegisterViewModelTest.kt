package app.register

import testing.proxy
import analytics.tracking.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.AccountApi
import api.CartApi
import api.ConfigApi
import app.errors.ApiError
import app.register.ui.RegisterEvent
import app.register.validation.RegisterValidator
import app.tracking.events2.TrackingEvents
import app.usecase.LoadConfigUseCase
import arrow.core.Either
import com.norsania.br.R
import events.UiEvent
import firebase.FetchSmsVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.mappers.RegisterErrorMapper
import register.mappers.RegisterUiMapper
import resources.ResourcesProviderImpl
import result.Result2

/** Register: the terms must be accepted; a valid form is sent to the backend, whose refusal is shown. */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {

    private val sent = mutableListOf<Map<*, *>>()
    private val tracked = mutableListOf<String>()

    /** The sign-up service: the first e-mail is taken (msg0100500), any other gets member key 42. */
    private val accounts = proxy<AccountApi> { name, args ->
        check(name == "updateAccount")
        val fields = args[0] as Map<*, *>
        sent += fields
        if (fields["member_email"] == "taken@example.com") Either.Left(ApiError.ErrorCodeError(message = "msg0100500")) else Either.Right("42")
    }

    private val vm = RegisterViewModel(
        RegisterErrorMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext())),
        RegisterUiMapper(),
        LoadConfigUseCase(accounts, status.ConnectionStatusChecker(proxy<ConfigApi> { _, _ -> null })),
        RegisterValidator(),
        FetchSmsVariant(proxy<CartApi> { _, _ -> Result2.Success(false) }),
        TrackingEvents(proxy<Analytics> { _, args -> tracked += args[0]!!.javaClass.simpleName; Unit }),
        SavedStateHandle(),
    )

    private fun eventsOf(action: () -> Unit) = testing.eventsOf(vm.eventFlow, action)

    @Test
    fun termsAreRequiredThenTheFormIsSentAndARefusalShown() {
        vm.setEmail("taken@example.com")
        vm.setPassword("secret")
        assertEquals(listOf<UiEvent>(RegisterEvent.ShowError(null, R.string.checkout_aceptar_condiciones)), eventsOf { vm.submitForm() })
        assertEquals(0, sent.size)

        vm.setTermsAccepted(true)
        val refused = eventsOf { vm.submitForm() }
        assertEquals(listOf<UiEvent>(RegisterEvent.ShowError("Something went wrong. Please try again.", null)), refused)

        vm.setEmail("ana@example.com")
        val done = eventsOf { vm.submitForm() }.single() as RegisterEvent.OnRegistrationSuccess
        assertEquals("ana@example.com", done.registerData.email)
        assertEquals(listOf("taken@example.com", "ana@example.com"), sent.map { it["member_email"] })
        assertEquals(listOf("ScreenViewStartSignUp", "EmailSignUpException", "ScreenViewStartSignUp", "EmailRegistration"), tracked)
    }
}
