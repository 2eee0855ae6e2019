/*
 * Checks VoucherStatusViewModel with a SearchApi whose buildQuery returns a recognisable string,
 * so the banner URL shows which screen was requested. The constructor's two numbers come back
 * separately: 30 appears as godFatherValue in the state, and 15 appears in the shared message with
 * the code ABC123. The share event is read from eventFlow after the main looper is idled.
 */
package app.mgm

import android.os.Looper
import api.SearchApi
import app.invite.InviteEvent
import app.membership2.Screen
import app.model.ImageBanner
import app.mgm.injection.VoucherStatusViewModel
import feature.usecase.GetFeatureLabelUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result2

/** MGM voucher status: the banner is the MGM background's, and sharing sends the code with the godson's reward. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MgmVoucherStatusRulesTest {

    private val banners = object : SearchApi {
        override fun buildQuery(screen: Screen) = "banner-${screen.titleRes}"
        override suspend fun searchWithFilters(params: List<Screen>): Result2<List<ImageBanner>> = TODO()
        override suspend fun search(screen: Screen?): Result2<ImageBanner> = TODO()
    }

    private val viewModel = VoucherStatusViewModel(GetFeatureLabelUseCase(banners), 30, 15, "ABC123")

    @Test
    fun theBannerIsTheMgmBackgroundsAndEndsTheLoading() {
        // The state is read right after the call with no idling, so the test expects the banner
        // and the loading flag to be set by then.
        viewModel.loadImageBanner()

        // The URL is built from the MgmBackground screen's titleRes.
        assertEquals("banner-${Screen.MgmBackground.titleRes}", viewModel.state.value.imageUrl)
        assertEquals(30, viewModel.state.value.godFatherValue)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun sharingSendsTheCodeWithTheGodsonReward() {
        viewModel.shareInvite()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { viewModel.eventFlow.first() } }

        // The event pairs the invite code with the second constructor number, 15.
        assertEquals(InviteEvent.ShareMessage("ABC123", 15), event)
    }
}
