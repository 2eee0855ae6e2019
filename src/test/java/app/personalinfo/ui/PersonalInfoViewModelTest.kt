/*
 * Checks the state PersonalInfoViewModel publishes after loadMemberInfo: the member's name, phone
 * and address rows on success, or a call to the error sheet on failure. Each test goes through
 * loaded(), where the member lookup returns a fixed Either. A single DataSource proxy answers
 * loadAll with the given addresses for both MemberListLoader and GetItemUseCase. Calls to
 * showError on the error-sheet delegate are captured in shownErrors.
 */
package app.personalinfo.ui

import testing.proxy
import address.MemberAddress
import android.os.Looper
import api.ContractApi
import app.data.DataSource
import app.errors.ApiError
import app.member.MemberListLoader
import app.personalinfo.mapper.PersonalInfoMapper
import arrow.core.Either
import errorsheet.ErrorBottomSheetDelegate
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.graphics.UiText
import usecase3.GetItemUseCase

/** My account -> personal data: the member and its addresses as the screen shows them, or the error sheet. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoViewModelTest {

    /**
     * An instance field, so it starts empty in every test, because JUnit creates a new test
     * instance per test method.
     */
    private val shownErrors = mutableListOf<Any?>()

    /**
     * Calls loadMemberInfo and idles the main looper before returning, so the state read by the
     * caller already holds the result.
     */
    private fun loaded(status: Either<ApiError, Member>, addresses: List<MemberAddress>): PersonalInfoViewModel {
        // Answers only loadAll; any other DataSource call throws with the method's name.
        val addressSource = proxy<DataSource> { name, _ -> if (name == "loadAll") addresses else error(name) }
        val vm = PersonalInfoViewModel(
            MemberListLoader(proxy<ContractApi> { _, _ -> status }, addressSource),
            GetItemUseCase(addressSource),
            PersonalInfoMapper(),
            proxy<ErrorBottomSheetDelegate> { name, args -> if (name == "showError") shownErrors += args[0]; Unit },
            null,
        )
        vm.loadMemberInfo()
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun `personal data shows the member's full name, mobile and one deletable row per address`() {
        val member = Member(id = 7, email = "ana@example.com", name = "Ana", lastName1 = "Souza", mobile = "11988887777", registeredDate = null)
        val home = MemberAddress(id = 1, zipCode = "01234567", streetType = "Rua", streetName = "Flores", streetNumber = "10", city = "Recife", state = "PE")
        // The second address is a copy of the first with id 2, so the rows must keep the source
        // order and ids even when the content is the same.
        val state = loaded(Either.Right(member), listOf(home, home.copy(id = 2))).getStateFlow().value

        assertEquals(UiText.LiteralText("Ana Souza"), state.personalData.fullName)
        assertEquals(UiText.LiteralText("11988887777"), state.personalData.phone)
        assertEquals(listOf(1L, 2L), state.personalAddress.addresses.map { it.id })
        // The title joins the street type, name and number, then the zip code formatted as five
        // digits, a hyphen and three digits (01234567 becomes 01234-567), then the city and state,
        // ending with a period.
        assertEquals(UiText.LiteralText("Rua Flores 10, 01234-567 Recife, PE."), state.personalAddress.addresses[0].title)
        assertEquals(listOf(true, true), state.personalAddress.addresses.map { it.deleteEnabled })
        assertEquals(emptyList<Any?>(), shownErrors)
    }

    @Test
    fun `a failed member lookup shows the error and leaves the data empty`() {
        val state = loaded(Either.Left(ApiError.UnauthorizedError), emptyList()).getStateFlow().value

        // The Left value reaches showError unchanged, and no address rows are produced.
        assertEquals(listOf<Any?>(ApiError.UnauthorizedError), shownErrors)
        assertEquals(emptyList<Any>(), state.personalAddress.addresses)
    }
}
