/*
 * Checks MyAccountViewModel with every dependency built over one reflective proxy. Each call is
 * logged into calls and answered from answers by method name, or with Unit when the name is
 * absent. loadAccountData fills the state from the member, the godfather voucher and the wallet
 * balance. The logout click and the dialog result then emit two events and track LogoutEvent. The
 * event collector starts before loadAccountData so no emission is missed, and it is cancelled
 * before the lists are compared.
 */
package app.myaccount

import android.os.Looper
import analytics.tracking.Analytics
import api.AccountApi
import api.CatalogApi
import api.ContractApi
import api.LocationApi
import api.OrderApi
import api.ProfileApi
import api.ReviewApi
import api.ServiceApi
import app.account.UiMyAccountMapper
import app.analytics2.LogoutEvent
import app.campaign.data.VoucherGodFatherData
import app.data.DataSource
import app.member.MemberCounter
import app.usecase.CheckoutUseCase
import arrow.core.Either
import com.norsania.br.R
import events.UiEvent
import formaddress.FormAddressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import ui.graphics.UiText
import uievent.ClickEvent
import uievent.NavigationEvent
import usecase4.FetchCountUseCase
import wallet.usecase.WalletBalanceReader
import java.lang.reflect.Proxy

/** My account: the menu greets the member and lists MGM and the wallet; logging out is tracked and returns to the start. */
@RunWith(RobolectricTestRunner::class)
class MyAccountViewModelTest {

    /**
     * Method names interleaved with their arguments, in call order, across all proxies.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * Keyed only by method name, so one answer serves any interface that has a method of that
     * name.
     */
    private val answers = mapOf<String, Any?>(
        "getContractStatus" to Either.Right(Member(id = 1, email = "ana@example.com", name = "Ana", channels = listOf("50"), registeredDate = null)),
        "updateProfile" to Result2.Success(VoucherGodFatherData(3, 1, 30, 0, 3, "ANA3")),
        "getWalletAmount" to Result2.Success(12.5f),
        "logoutAccount" to Either.Right(Unit),
    )

    /**
     * Drops the Continuation that a suspend method receives, so only real arguments are logged. A
     * call with no arguments logs just its name.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls.addAll(listOf(m.name) + args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> }); answers[m.name] ?: Unit
    } as T

    /**
     * Two separate ContractApi proxies are created, but both log to the same list and read the
     * same answers.
     */
    private val vm = MyAccountViewModel(
        MemberCounter(fake<ContractApi>()), FetchCountUseCase(fake<ProfileApi>()), WalletBalanceReader(fake<ReviewApi>()),
        CheckoutUseCase(fake<AccountApi>(), fake<LocationApi>(), fake<ContractApi>(), fake<DataSource>(), fake<FormAddressRepository>(),
            fake<CatalogApi>(), fake<OrderApi>(), fake<ServiceApi>()),
        fake<Analytics>(), UiMyAccountMapper(),
    )

    @Test
    fun menuLoadsForTheMemberAndLogoutLeavesForTheStart() {
        val events = mutableListOf<UiEvent>()
        // Main.immediate lets the collector start at once, before any event is emitted.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.eventFlow.collect { events += it } }
        vm.loadAccountData()
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.state.value
        // The member's name, Ana, goes into the greeting.
        assertEquals(UiText.ResourceText(R.string.account_hello, "Ana"), state.title)
        // The mgm link text takes the count 3 from the voucher data.
        assertEquals(UiText.ResourceText(R.string.mgm_title, 3), state.links.single { it.extraId == "mgm" }.text)
        // The wallet amount 12.5f is shown as "R$ 12,50", with a comma as the decimal separator
        // and two decimals.
        assertEquals(UiText.ResourceText(R.string.account_wallet, "R$ 12,50"), state.links.single { it.extraId == "my_wallet" }.text)
        assertEquals(UiText.ResourceText(R.string.premium_text), state.links.single { it.extraId == "premium_service" }.text)

        // The click only asks for confirmation, and logout happens on the dialog result.
        vm.onAction(ClickEvent.OnClickLogout)
        vm.onAction(ClickEvent.OnLogoutDialogResult)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf<UiEvent>(uievent.UiEvent.ShowLogoutDialog, uievent.UiEvent.Navigate(NavigationEvent.GoToInitialActivity)), events)
        // The argument logged right after the first track call is LogoutEvent, so no other event
        // was tracked before it.
        assertEquals(listOf("track", LogoutEvent), calls.dropWhile { it != "track" }.take(2))
    }
}
