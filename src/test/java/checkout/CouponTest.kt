/*
 * Drives a CouponViewModel through onAction under Robolectric and checks both its observable state
 * and the order of its calls on the settings contract. The settings contract is a lambda that
 * answers by method name. It also writes each call into the shared calls list, which the test
 * reads at the end. The view model is attached to a main-dispatcher scope, so each action is
 * followed by idling the main looper before any state is read.
 */
package checkout

import analytics.CheckoutLoadingDelegateImpl
import android.os.Looper
import api.SessionApi
import api.SettingsApi
import app.buttons.ButtonOptions
import app.rules.ApplyResult
import arrow.core.Either
import checkout.coupon.CouponViewModel
import checkout.coupon2.CouponAction
import couponmapper.CouponUiMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.proxy
import usecase.EnvVarFlagUseCase
import usecase.LoadUseCase
import usecase.LookupUseCase
import usecase.SearchUseCase

/** The checkout's coupon box: a typed code is applied, then removed again (a refused code: app.checkout.job.CheckoutJobTest). */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    /**
     * Shared across the test. Each settings call appends its method name, followed by its first
     * String argument when there is one, so "removeSetting ab12" means the cleaned code was
     * passed.
     */
    private val calls = mutableListOf<String>()

    /**
     * applyResult is what removeSetting answers. Any settings method other than the three handled
     * throws, so an unexpected call fails the test.
     */
    private fun viewModel(applyResult: ApplyResult): CouponViewModel {
        val settings = proxy<SettingsApi> { name, args ->
            calls += "$name ${args.firstOrNull { it is String } ?: ""}".trim()
            when (name) {
                "updateSettings" -> null // no promotion applied yet
                "removeSetting" -> Either.Right(applyResult)
                "getSetting" -> Either.Right(true)
                else -> error("unexpected $name")
            }
        }
        // The session contract may only be asked isExpired, and it always answers true; any other
        // name fails the check.
        val flags = proxy<SessionApi> { name, _ -> check(name == "isExpired"); true }
        // Dispatchers.Main.immediate runs on the Robolectric main looper, so coroutines started
        // after attach only progress when that looper is idled.
        return CouponViewModel(
            EnvVarFlagUseCase(flags), SearchUseCase(settings), LookupUseCase(settings), LoadUseCase(settings),
            CouponUiMapper(), CheckoutLoadingDelegateImpl(),
        ).also { it.attach(CoroutineScope(Dispatchers.Main.immediate)) }
    }

    /**
     * Sends one action and then drains the main looper, so state read right afterwards reflects
     * every coroutine the action started.
     */
    private fun CouponViewModel.act(action: CouponAction) {
        onAction(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun typedCodeIsAppliedThenRemoved() {
        val viewModel = viewModel(ApplyResult.APPLIED)
        // Drains the work started by attach, including the updateSettings call that comes before
        // any action; visibility is only checked after that.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.stateFlow.value.visible)

        // Only letters and digits of the typed text are kept.
        viewModel.act(CouponAction.UpdateCouponInput(" ab-12 "))
        // " ab-12 " loses its spaces and its dash, leaving a, b, 1 and 2.
        assertEquals("ab12", viewModel.couponInput.value)
        assertTrue(viewModel.couponBoxState.enabled)

        // The first click on a non-empty input applies the code: the input becomes read-only and
        // the button switches to ButtonOptions.Default.
        viewModel.act(CouponAction.ButtonClick)
        assertTrue(viewModel.couponInput.readOnly)
        assertEquals(ButtonOptions.Default, viewModel.couponBoxState.type)

        // A button in the remove state removes the applied code.
        viewModel.act(CouponAction.ButtonClick)
        assertEquals("", viewModel.couponInput.value)
        assertFalse(viewModel.couponBoxState.enabled)
        // Exactly three settings calls in this order: the initial one without a String argument,
        // then two that carry the applied code.
        assertEquals(listOf("updateSettings", "removeSetting ab12", "getSetting ab12"), calls)
        // Loading must be back to false once the removal has finished.
        assertFalse(viewModel.loadingState.value)
    }
}
