/*
 * Tests EditPersonalInfoViewModel with a MemberStore and a ContractApi made by proxy, whose
 * handlers answer by method name. The store's events come from the effects flow, so each test
 * emits MemberEffects and watches what follows: events on eventFlow, arguments passed to
 * handleResult, or the error sheet's state. Idling the main looper runs the queued main-thread
 * work between steps. The last test covers the older EditPersonalInfoPresenter, whose MyAccountApi
 * fails every call with HTTP 500.
 */
package editpersonalinfo

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.ConfigApi
import api.ContractApi
import app.bottomsheet.message.MessageState
import app.errors.ApiError
import app.errors.ErrorMapper
import app.member.MemberFrameworkLoader
import app.membership.MemberStore
import app.model.enums.Gender
import app.platform.AndroidResourceProvider
import arrow.core.Either
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.model.myaccount.MemberDataBuilder
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoView
import com.norsania.norsania.ws.retrofit.api.MyAccountApi
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import editpersonalinfo.state.EditPersonalInfoDefaults
import editpersonalinfo.state.EditPersonalInfoEvent
import errorsheet.ErrorBottomSheetDelegateImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import member2.MemberDataRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.eventsOf
import testing.proxy
import ui.graphics.UiText
import user.dataform.MemberEffect

/** Editing personal data: a valid form is saved and its result handed back; a phone to check opens the SMS validation; a refused save goes back to the form's store with the data sent; the store's message shows in the sheet. */
@RunWith(RobolectricTestRunner::class)
class EditPersonalInfoViewModelTest {

    /**
     * A buffer of 4 lets tryEmit succeed while the view model's collector is still busy; without
     * one, tryEmit returns false when a subscriber has not yet taken the previous value.
     */
    private val effects = MutableSharedFlow<MemberEffect>(extraBufferCapacity = 4)
    private val handled = mutableListOf<Any?>()
    private var saveRefused = false

    /**
     * handleResult records its two arguments in order; methods other than getState, getEvents and
     * handleResult return Unit.
     */
    private val store = proxy<MemberStore> { name, args ->
        when (name) {
            "getState" -> MutableStateFlow(EditPersonalInfoDefaults.formState())
            "getEvents" -> effects
            "handleResult" -> { handled += args[0]; handled += args[1]; Unit }
            else -> Unit
        }
    }
    /**
     * While saveRefused is set, every contract call fails with UnknownError; otherwise
     * signContract returns a contract id and any other call returns null.
     */
    private val contracts = proxy<ContractApi> { name, _ ->
        if (saveRefused) Either.Left(ApiError.UnknownError)
        else if (name == "signContract") Either.Right("contract-1") else Either.Right(null)
    }
    private val vm = EditPersonalInfoViewModel(
        MemberFrameworkLoader(contracts, proxy<ConfigApi> { _, _ -> 200 }),
        store,
        ErrorBottomSheetDelegateImpl(ErrorMapper(AndroidResourceProvider(ApplicationProvider.getApplicationContext()))),
    )
    private val data = MemberDataRequest("Ana", "Silva", "11999990000", null, Gender.FEMALE, "12345678909")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aValidFormIsSavedAndItsResultHandedBackAndAPhoneToCheckOpensTheSmsValidation() {
        // Idling first lets the view model start collecting the store's events before anything is
        // emitted.
        idle()
        val events = eventsOf(vm.eventFlow) {
            effects.tryEmit(MemberEffect.ShowError(data))
            effects.tryEmit(MemberEffect.ShowResult("11999990000"))
        }
        // Compared as sets, so the order the two events arrive in does not matter.
        assertEquals(
            setOf(EditPersonalInfoEvent.ReturnResult(200), EditPersonalInfoEvent.OpenSmsValidation("11999990000")),
            events.toSet(),
        )
        assertFalse(vm.getUiState().value.isLoading)
    }

    @Test
    fun aRefusedSaveGoesBackToTheStoreAndTheStoresMessageShows() {
        idle()
        saveRefused = true
        effects.tryEmit(MemberEffect.ShowError(data)); idle()
        // The failure, then the data sent, reach the store's handleResult in that order.
        assertEquals(listOf<Any?>(ApiError.UnknownError, data), handled)

        val message = MessageState(message = UiText.LiteralText("Confira o CPF"))
        effects.tryEmit(MemberEffect.NavigateNext(message)); idle()
        // The message comes back unchanged except that its sheet is marked visible.
        assertEquals(message.copy(bottomSheetState = message.bottomSheetState.copy(visible = true)), vm.errorState.value)
    }

    @Test
    fun theOlderFormsSaveFailedByTheServerShowsTheGeneralError() {
        val shown = mutableListOf<Any?>()
        val presenter = EditPersonalInfoPresenter()
        presenter.mAccountManager = MyAccountManager(proxy<MyAccountApi> { _, _ ->
            Observable.error<Any>(HttpException(Response.error<Any>(500, "".toResponseBody(null))))
        }, null)
        presenter.setView(proxy<EditPersonalInfoView> { name, args -> if (name == "showErrorMessageByCode") shown += args[0]; false })
        presenter.editUserData(MemberDataBuilder().name("Ana"))
        // Polls up to 40 times, 50 ms apart, so about two seconds at most, idling the main looper
        // each round so the Rx result gets delivered.
        for (i in 1..40) { if (shown.isNotEmpty()) break; Thread.sleep(50); idle() }
        assertEquals(listOf<Any?>(com.norsania.norsania.R.string.msg0100500), shown)
    }
}
