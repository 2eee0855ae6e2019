/*
 * Runs SMSValidationViewModel on the real use cases and repository. SmsValidationGateway talks to
 * a started NorsaniaBackend, and a ContractApi proxy returns member 1001. initialize asks the
 * backend to send a code to the saved phone, and the test reads that code back with smsCode. Code
 * changes update the action button, and Submit emits one event: an error for a wrong code, or Done
 * for the sent one. The backend is stopped after each test.
 */
package sms

import androidx.lifecycle.SavedStateHandle
import api.ContractApi
import app.auth3.SmsValidationGateway
import app.ui3.CountdownTimer
import app.usecase.sms.SmsCodeUseCase
import app.usecase.sms.SmsPhoneUseCase
import arrow.core.Either
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.data.repositories.ApiMemberRepository
import events.UiEvent
import kotlinx.coroutines.Dispatchers
import member2.Member
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sms.uievents.SmsEvent
import sms.uievents.UISMSValidationAction
import testing.awaitEvents
import testing.awaitUntil
import testing.proxy
import testing.service
import validation.SmsCodeValidator

/** Register with SMS validation, against the backend stand-in: the code goes to the member's phone; a wrong code shows its error, the sent one validates. */
@RunWith(RobolectricTestRunner::class)
class SMSValidationViewModelTest {

    private val backend = NorsaniaBackend().start(0)
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 1001, email = "ana@example.com", registeredDate = null)) }
    /**
     * Repository work runs on Dispatchers.IO, so results arrive off the test thread and the tests
     * wait with awaitUntil or awaitEvents.
     */
    private val sms = ApiMemberRepository(SmsValidationGateway(backend.service()), members, Dispatchers.IO)

    /**
     * The phone comes from the SavedStateHandle under the key phone and reappears in the validate
     * path.
     */
    private val vm = SMSValidationViewModel(
        SmsCodeUseCase(sms), SmsPhoneUseCase(sms), CountdownTimer(), SmsCodeValidator(),
        SavedStateHandle(mapOf("phone" to "11987654321")),
    )

    @After
    fun stop() = backend.stop()

    /**
     * Collects one event from eventFlow around running action.
     */
    private fun eventsOf(action: () -> Unit) = awaitEvents(vm.eventFlow, 1, action)

    @Test
    fun theCodeIsSentAndOnlyThatCodeValidates() {
        vm.initialize()
        awaitUntil { backend.smsCode("11987654321") != null }
        val code = backend.smsCode("11987654321")!!

        // Five digits leave the button off; the six-digit code that follows turns it on.
        vm.onUIAction(UISMSValidationAction.CodeChanged("65432"))
        assertFalse(vm.uiState.value.actionButtonState.enabled)
        // A six-digit code that always differs from the sent one.
        val wrong = if (code == "000000") "111111" else "000000"
        vm.onUIAction(UISMSValidationAction.CodeChanged(wrong))
        assertTrue(vm.uiState.value.actionButtonState.enabled)

        assertEquals(listOf<UiEvent>(SmsEvent.ShowError(R.string.sms_error_wrong_code_title, R.string.sms_error_wrong_code_text)),
            eventsOf { vm.onUIAction(UISMSValidationAction.Submit) })
        vm.onUIAction(UISMSValidationAction.CodeChanged(code))
        assertEquals(listOf<UiEvent>(SmsEvent.Done), eventsOf { vm.onUIAction(UISMSValidationAction.Submit) })
        // The validation request names member 1001 from the ContractApi proxy, then the phone,
        // then the code.
        assertEquals("/api/sms/validation/validate/member/1001/phone/11987654321/code/$code", backend.requests().last().path)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun aViewCreatedAgainAsksNoSecondCode() {
        // The screen's view starts the view model each time it is created, e.g. again after a rotation
        val sent = { backend.requests().count { it.path.startsWith("/api/sms/validation/send/") } }
        vm.initialize()
        awaitUntil { sent() == 1 }
        vm.initialize()
        // Gives a second send request time to arrive before the count is checked; only one is
        // expected.
        awaitUntil { sent() > 1 }
        assertEquals(1, sent())
    }
}
