/*
 * Builds DeleteAccountViewModel from real MemberFinder and CheckoutUseCase objects over proxied
 * interfaces. Every proxied API call is recorded by method name in calls, and every argument
 * passed to Analytics track is recorded in tracked. viewModel takes the results that renewContract
 * and logoutAccount return; every other proxied call returns Unit. Each test runs requestDeletion
 * inside eventsOf and compares the emitted events, the tracked events and the ordered calls.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe

import analytics.tracking.Analytics
import api.AccountApi
import api.CatalogApi
import api.ContractApi
import api.LocationApi
import api.OrderApi
import api.ServiceApi
import app.analytics2.LogoutEvent
import app.data.DataSource
import app.errors.ApiError
import app.member.MemberFinder
import app.usecase.CheckoutUseCase
import arrow.core.Either
import com.norsania.br.R
import events.UiEvent
import formaddress.FormAddressRepository
import member2.MemberUnsubscribeReason
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import testing.eventsOf
import testing.proxy

/** My account -> delete account: the deletion with its reasons, then the sign-out that clears the member's data. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {

    private val calls = mutableListOf<String>()
    private val tracked = mutableListOf<Any?>()
    /**
     * These are the reasons passed to requestDeletion. The ContractApi proxy asserts that
     * renewContract receives this same value as its first argument.
     */
    private val reasons = MemberUnsubscribeReason(true, false, false, false, false, true, false, false, "")

    private fun viewModel(deletion: Result2<Unit>, logout: Either<ApiError, Unit>): DeleteAccountViewModel {
        // The same member proxy serves MemberFinder and CheckoutUseCase, so its calls land in
        // calls whichever of them makes them. Only renewContract returns deletion.
        val member = proxy<ContractApi> { name, args -> calls += name; if (name == "renewContract") deletion.also { assertEquals(reasons, args[0]) } else Unit }
        val local: (String, Array<Any?>) -> Any? = { name, _ -> calls += name; Unit }
        return DeleteAccountViewModel(
            MemberFinder(member),
            CheckoutUseCase(
                proxy<AccountApi> { name, _ -> calls += name; logout },
                proxy<LocationApi>(local), member, proxy<DataSource>(local), proxy<FormAddressRepository>(local),
                proxy<CatalogApi>(local), proxy<OrderApi>(local), proxy<ServiceApi>(local),
            ),
            proxy<Analytics> { name, args -> if (name == "track") tracked += args[0]; null },
        )
    }

    @Test
    fun `a deleted account signs out, clears the member's data and closes the app`() {
        val vm = viewModel(Result2.Success(Unit), Either.Right(Unit))

        val events = eventsOf(vm.eventFlow) { vm.requestDeletion(reasons) }

        assertEquals(listOf<UiEvent>(DeleteAccountAction.CloseApp.INSTANCE), events)
        assertEquals(listOf<Any?>(LogoutEvent), tracked)
        // After logoutAccount come the clean-up calls, in the exact order CheckoutUseCase makes
        // them. Any change to that order fails this test.
        assertEquals(listOf("renewContract", "logoutAccount", "getRegionCount", "getNearbyLocations", "getContracts", "load",
            "clearCache", "clearPricings", "getOrders", "refreshServices"), calls)
    }

    @Test
    fun `a refused deletion shows its error and keeps the member signed in`() {
        val vm = viewModel(Result2.Failure(ApiError.UnauthorizedError), Either.Right(Unit))

        val events = eventsOf(vm.eventFlow) { vm.requestDeletion(reasons) }

        assertEquals(listOf<UiEvent>(UiEvent.ShowError(R.string.error, ApiError.UnauthorizedError, false)), events)
        // A failed deletion stops after renewContract: there is no logout, no clean-up and no
        // LogoutEvent.
        assertEquals(listOf("renewContract"), calls)
        assertEquals(emptyList<Any?>(), tracked)
    }
}
