/*
 * Checks the phone validation view model under Robolectric. It is built from real use cases,
 * mapper and tracking, and its backends are proxies that answer by method name. The test changes
 * the view model through its input methods and reads the latest state through the state getter.
 */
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

/** The phone validation popup's rules (the code sent and checked runs in RegisterJobTest): a short phone cannot ask for a code. */
@RunWith(RobolectricTestRunner::class)
class ValidatePhoneViewModelTest {

    /**
     * Phone numbers passed as the first argument of each removePayment call, in call order.
     */
    private val sentTo = mutableListOf<String>()
    /**
     * Simple class names of the analytics events sent to the analytics proxy.
     */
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
    /**
     * Every call on the members API answers the same Right member, with id 7 and an eleven-digit
     * phone.
     */
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 7, email = "ana@example.com", phone = "11987654321", registeredDate = null)) }
    private val analytics = proxy<Analytics> { _, args -> tracked += (args[0] as AnalyticsEvent).javaClass.simpleName; Unit }

    /**
     * JUnit creates a new test object for each test method, so the view model, sentTo and tracked
     * start fresh in every test.
     */
    private val vm = ValidatePhoneViewModel(
        MemberCounter(members), SmsCodeUseCase(smsService), SmsPhoneUseCase(smsService), SmsRequestUseCase(smsService),
        CountdownTimer(), ValidatePhoneStateMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext())),
        TrackingEvents(analytics),
    )

    /**
     * Runs the tasks queued on Robolectric's main looper, so work the view model posts there
     * finishes before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A getter, so each read takes the current state value rather than the one at construction.
     */
    private val state get() = vm.getState().value

    @Test
    fun aShortPhoneCannotAskForACode() {
        // "1198" has four digits against the member's eleven. No idle() follows, so the check sees
        // the state as the change itself left it.
        vm.onPhoneNumberChanged("1198")
        assertFalse(state.isUpdateButtonEnabled)
    }
}
