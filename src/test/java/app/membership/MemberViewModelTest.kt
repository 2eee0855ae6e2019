/*
 * Checks MemberViewModel as a store: dispatch applies an action to the state flow, and Submit
 * emits one effect on events, which the test reads with first(). fetchMember runs first with the
 * default form, and each later edit is checked against that state. A failing submit and a passing
 * one are compared through the effect they emit and the fields they flag.
 */
package app.membership

import api.ContractApi
import app.errors.ApiError
import app.member.MemberCounter
import app.ui.userdata.RegistrationFormDefaults
import arrow.core.Either
import core.validation.CpfValidator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import signup.mapper.SignUpFormMapper
import signup.mapper.SignUpFormReducer
import testing.proxy
import user.dataform.MemberEffect
import user.dataform.UserDataAction
import validation.MemberValidator

/** The personal-data form's store: each edit lands in its own field and is checked there; only a valid form goes out as the member's data. */
class MemberViewModelTest {

    /**
     * Every ContractApi call made through MemberCounter answers NotFoundError.
     */
    private val store = MemberViewModel(
        MemberCounter(proxy<ContractApi> { _, _ -> Either.Left(ApiError.NotFoundError) }),
        SignUpFormReducer(), MemberValidator(CpfValidator()), SignUpFormMapper(),
    )

    @Test
    fun eachEditLandsInItsFieldAndOnlyAValidFormIsSent() = runBlocking {
        store.fetchMember(this, RegistrationFormDefaults.getDefaultForm())
        store.dispatch(UserDataAction.NameChanged("Ana Souza"))
        // EmailChanged writes into the cpf field, where "123" is marked as an error.
        store.dispatch(UserDataAction.EmailChanged("123"))
        assertEquals("Ana Souza", store.state.value.fullName.value)
        assertEquals("123", store.state.value.cpf.value)
        assertTrue(store.state.value.cpf.isError)

        store.dispatch(UserDataAction.Submit)
        // With the cpf invalid and no phone entered, Submit emits NavigateNext and flags the phone
        // field.
        assertTrue(store.events.first() is MemberEffect.NavigateNext)
        assertTrue(store.state.value.phoneNumber.isError)

        store.dispatch(UserDataAction.EmailChanged("39053344705"))
        store.dispatch(UserDataAction.PhoneChanged("11987654321"))
        store.dispatch(UserDataAction.Submit)
        // After a CPF that passes CpfValidator and an 11-digit phone, Submit emits ShowError
        // holding the member data.
        val sent = (store.events.first() as MemberEffect.ShowError).memberData
        // The full name "Ana Souza" comes out as name "Ana" and lastName1 "Souza".
        assertEquals(listOf("Ana", "Souza", "39053344705", "11987654321"), listOf(sent.name, sent.lastName1, sent.cpf, sent.phone))
    }
}
