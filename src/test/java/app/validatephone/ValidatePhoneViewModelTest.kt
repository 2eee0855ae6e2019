package app.validatephone

import testing.proxy
import android.os.Looper
import analytics.tracking.Analytics
import api.ContractApi
import api.PaymentApi
import app.analytics2.AnalyticsEvent
import app.errors.ApiError
import app.member.MemberCounter
import app.tracking5.TrackingEvents
import app.ui3.CountdownTimer
import app.usecase.sms.SmsCodeUseCase
import app.usecase.sms.SmsPhoneUseCase
import app.usecase.sms.SmsRequestUseCase
import app.validatephone.uievents.ValidatePhoneEvent
import arrow.core.Either
import com.norsania.br.R
import com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels.PhoneValidationStep
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProviderImpl
import result.Result2
import androidx.test.core.app.ApplicationProvider

/** The phone validation popup: the member's phone is offered, a code is sent to it and checked. */
@RunWith(RobolectricTestRunner::class)
class ValidatePhoneViewModelTest {

    private val sentTo = mutableListOf<String>()
    private val tracked = mutableListOf<String>()

    /** The SMS service as the backend answers it: the code is sent, 123456 is the right one, hiding works. */
    private val smsService = proxy<PaymentApi> { name, args ->
        when (name) {
            "removePayment" -> { sentTo += args[0] as String; Result2.Success(Unit) }
            "addPayment" -> if (args[1] == "123456") Result2.Success(Unit) else Result2.Failure(ApiError.UnauthorizedError)
            "getPaymentMethods" -> Result2.Success(Unit)
            else -> error(name)
        }
    }
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 7, email = "ana@example.com", phone = "11987654321", registeredDate = null)) }
    private val analytics = proxy<Analytics> { _, args -> tracked += (args[0] as AnalyticsEvent).javaClass.simpleName; Unit }

    private val vm = ValidatePhoneViewModel(
        MemberCounter(members), SmsCodeUseCase(smsService), SmsPhoneUseCase(smsService), SmsRequestUseCase(smsService),
        CountdownTimer(), ValidatePhoneStateMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext())),
        TrackingEvents(analytics),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val state get() = vm.getState().value

    @Test
    fun theCodeIsSentToThePhoneAndOnlyTheRightOneValidates() {
        vm.start()
        idle()
        assertEquals("11987654321", state.phoneNumber.getText())
        assertTrue(state.isUpdateButtonEnabled)

        vm.requestSmsCode()
        idle()
        assertEquals(listOf("11987654321"), sentTo)
        assertEquals(PhoneValidationStep.SMS, state.step)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(state.isResendEnabled)

        vm.onSmsCodeChanged("654321")
        vm.validateSmsCode()
        idle()
        assertEquals(PhoneValidationStep.SMS, state.step)
        assertEquals(R.string.sms_error_wrong_code_text, state.smsCode.getError())

        vm.onSmsCodeChanged("123456")
        vm.validateSmsCode()
        idle()
        assertEquals(PhoneValidationStep.SUCCESS, state.step)

        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.eventFlow.collect { events += it } }
        vm.hideValidatePhonePopup(true)
        idle()
        scope.cancel()
        assertEquals(listOf<UiEvent>(ValidatePhoneEvent.DismissRequested), events)
        assertEquals(
            listOf("ShowPhoneValidationDialogEvent", "SendPhoneValidationDialogEvent", "SuccessPhoneValidationDialogEvent"),
            tracked,
        )
    }

    @Test
    fun aShortPhoneCannotAskForACode() {
        vm.onPhoneNumberChanged("1198")
        assertFalse(state.isUpdateButtonEnabled)
    }
}
