package sms

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.PaymentApi
import app.errors.ApiError
import app.ui3.CountdownTimer
import app.usecase.sms.SmsCodeUseCase
import app.usecase.sms.SmsPhoneUseCase
import com.norsania.br.R
import events.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import sms.uievents.SmsEvent
import sms.uievents.UISMSValidationAction
import validation.SmsCodeValidator
import java.lang.reflect.Proxy

/** Register with SMS validation: the code is sent to the member's phone and checked by the backend. */
@RunWith(RobolectricTestRunner::class)
class SMSValidationViewModelTest {

    private val sentTo = mutableListOf<String>()

    /** The SMS validation service as the backend answers it: code sent, and 123456 is the right code. */
    private val smsService = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, args ->
        when (method.name) {
            "removePayment" -> { sentTo += args[0] as String; Result2.Success(Unit) }
            "addPayment" -> if (args[1] == "123456") Result2.Success("ok") else Result2.Failure(ApiError.UnauthorizedError)
            else -> error(method.name)
        }
    } as PaymentApi

    private val vm = SMSValidationViewModel(
        SmsCodeUseCase(smsService), SmsPhoneUseCase(smsService), CountdownTimer(), SmsCodeValidator(),
        SavedStateHandle(mapOf("phone" to "11987654321")),
    )

    private fun eventsOf(action: () -> Unit) = testing.eventsOf(vm.eventFlow, action)

    @Test
    fun theCodeIsSentAndOnlyTheRightOneValidates() {
        vm.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("11987654321"), sentTo)

        vm.onUIAction(UISMSValidationAction.CodeChanged("65432"))
        assertFalse(vm.uiState.value.actionButtonState.enabled)
        vm.onUIAction(UISMSValidationAction.CodeChanged("654321"))
        assertTrue(vm.uiState.value.actionButtonState.enabled)

        assertEquals(listOf<UiEvent>(SmsEvent.ShowError(R.string.sms_error_wrong_code_title, R.string.sms_error_wrong_code_text)),
            eventsOf { vm.onUIAction(UISMSValidationAction.Submit) })
        vm.onUIAction(UISMSValidationAction.CodeChanged("123456"))
        assertEquals(listOf<UiEvent>(SmsEvent.Done), eventsOf { vm.onUIAction(UISMSValidationAction.Submit) })
        assertFalse(vm.uiState.value.isLoading)
    }
}
