/*
 * Checks the form rules of LoginViewModel's email link to a third-party account. The submit helper
 * runs loginWithEmail, idles the main looper and returns the form error. The proxies record any
 * link attempt and any tracked event, so the test can show that failing checks stop before
 * createContact is reached. The terms error is asserted first with every field empty, and only
 * after onTermsChecked(true) does a missing password surface.
 */
package app.login.viewmodel

import analytics.tracking.Analytics
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.ContactApi
import api.ContractApi
import app.member.MemberSearcher
import app.model.ThirdPartyMember
import app.model.enums.Gender
import app.usecase.SearchUseCase
import arrow.core.Either
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsEvent
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsValidationState
import events.UiEvent
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.eventsOf
import testing.proxy
import tracking.ThirdPartyAnalytics

/** Link accounts' rules (the link itself runs in GoogleSignInJobTest): the terms come before the fields, and neither sends a link. */
@RunWith(RobolectricTestRunner::class)
class LinkAccountsRulesTest {

    /**
     * Filled with the first four arguments of each createContact call, and left empty while
     * validation blocks.
     */
    private val linked = mutableListOf<List<Any?>>()
    /**
     * Simple class names of the events tracked through ThirdPartyAnalytics.
     */
    private val tracked = mutableListOf<String>()

    /** The third-party contract as the backend answers a link: the member it joined. */
    private val thirdParty = proxy<ContactApi> { name, args ->
        check(name == "createContact")
        linked += args.take(4)
        Result2.Success(ThirdPartyMember(1001, "ana@example.com", Gender.FEMALE))
    }
    /**
     * Every ContractApi call answers member 1001, with the same id and email as the third-party
     * member above.
     */
    private val members = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 1001, email = "ana@example.com", registeredDate = null)) }

    /**
     * The saved state supplies the third-party token and provider under the keys the view model is
     * built with.
     */
    private val vm = LoginViewModel(
        SearchUseCase(thirdParty), MemberSearcher(members),
        ThirdPartyAnalytics(proxy<Analytics> { _, args -> tracked += args[0]!!.javaClass.simpleName; Unit }),
        SavedStateHandle(mapOf("THIRD_PARTY_TOKEN_PARAM" to "fb-token", "THIRD_PARTY_PROVIDER_PARAM" to "facebook")),
    )

    /**
     * Returns formError only after idling, so any work the call launched has settled first.
     */
    private fun submit(email: String, password: String): UIAssociateAccountsValidationState? {
        vm.loginWithEmail(email, password)
        shadowOf(Looper.getMainLooper()).idle()
        return vm.getState().value.formError
    }

    @Test
    fun termsFirstThenFieldsBeforeAnyLink() {
        // With the terms unchecked and both fields empty, the terms error wins, so the terms are
        // checked before the fields.
        assertEquals(UIAssociateAccountsValidationState.NO_TERMS_AND_CONDITIONS_CHECKED, submit("", ""))
        vm.onTermsChecked(true)
        // With the terms now checked, an email with an empty password gives the required-fields
        // error.
        assertEquals(UIAssociateAccountsValidationState.REQUIRED_USER_PASSWORD_FIELDS, submit("ana@example.com", ""))
        // Neither rejected submit reached createContact.
        assertEquals(0, linked.size)
    }
}
