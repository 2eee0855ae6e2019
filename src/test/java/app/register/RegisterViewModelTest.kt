/*
 * Drives RegisterViewModel's submitForm through validation and the registration request, against a
 * backend started on a port the system picks. The backend is stopped after each test. Events are
 * read through awaitEvents around each action, and each analytics call is recorded by the simple
 * class name of its first argument. The test first submits without accepting the terms and checks
 * that nothing reaches the backend. It then accepts the terms and checks the refusal message, the
 * single request and the tracked events in order.
 */
package app.register

import testing.accounts
import testing.proxy
import analytics.tracking.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.CartApi
import api.ConfigApi
import app.register.ui.RegisterEvent
import app.register.validation.RegisterValidator
import app.tracking.events2.TrackingEvents
import app.usecase.LoadConfigUseCase
import backend.NorsaniaBackend
import com.norsania.br.R
import events.UiEvent
import firebase.FetchSmsVariant
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.mappers.RegisterErrorMapper
import register.mappers.RegisterUiMapper
import resources.ResourcesProviderImpl
import result.Result2

/** Register: the terms must be accepted; a valid form reaches the backend stand-in, whose refusal is shown. */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {

    /**
     * Port 0 lets the system choose a free port.
     */
    private val backend = NorsaniaBackend().start(0)
    private val tracked = mutableListOf<String>()

    private val vm = RegisterViewModel(
        RegisterErrorMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext())),
        RegisterUiMapper(),
        LoadConfigUseCase(backend.accounts(), status.ConnectionStatusChecker(proxy<ConfigApi> { _, _ -> null })),
        RegisterValidator(),
        FetchSmsVariant(proxy<CartApi> { _, _ -> Result2.Success(false) }),
        TrackingEvents(proxy<Analytics> { _, args -> tracked += args[0]!!.javaClass.simpleName; Unit }),
        SavedStateHandle(),
    )

    @After
    fun stop() = backend.stop()

    /**
     * Runs action while collecting eventFlow, expecting one event.
     */
    private fun eventsOf(action: () -> Unit) = testing.awaitEvents(vm.eventFlow, 1, action)

    @Test
    fun termsAreRequiredThenAnEmailInUseIsRefused() {
        vm.setEmail("ana@example.com")
        vm.setPassword("secret")
        // Missing terms give an error that carries only a resource id, with no text.
        assertEquals(listOf<UiEvent>(RegisterEvent.ShowError(null, R.string.checkout_aceptar_condiciones)), eventsOf { vm.submitForm() })
        // Nothing reaches the backend while the terms are not accepted.
        assertEquals(0, backend.requests().size)

        vm.setTermsAccepted(true)
        val refused = eventsOf { vm.submitForm() }
        // The refusal is shown as resolved text with no resource id, the opposite shape from the
        // terms error.
        assertEquals(listOf<UiEvent>(RegisterEvent.ShowError(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.msg_email_exists), null)), refused)

        // Exactly one request is sent, to the registration path, carrying the entered email in
        // member_email.
        assertEquals(listOf("/public/registerProcess" to "ana@example.com"), backend.requests().map { it.path to it.form["member_email"] })
        // The sign-up screen start comes first and the email sign-up exception second; the refused
        // terms add no tracked event.
        assertEquals(listOf("ScreenViewStartSignUp", "EmailSignUpException"), tracked)
    }
}
