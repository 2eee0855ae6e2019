/*
 * Checks SignUpFormMapper in both directions: withMember fills a UserDataFormState from a Member,
 * and toProfile reads a request back from the form. toErrorDialog picks a bottom sheet for an
 * error. SignUpFormReducer.withGender changes the selected sex option, which toProfile then maps
 * to a Gender. The form starts with empty literal texts and three sex options, indexes 0 to 2.
 */
package signup.mapper

import app.errors.ApiError
import app.errors.ValidationError
import app.form.input.NorsaniaTextInputState
import app.model.enums.Gender
import bt.NorsaniaDateInputState
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState
import user.dataform.UserDataFormState

/** The personal-data form: a member's data fill it, and the filled form gives back the same request. */
class SignUpFormRulesTest {

    private val mapper = SignUpFormMapper()
    private val text = UiText.LiteralText("")
    // Options in the form's order: woman, man, other.
    private val form = UserDataFormState(
        fullName = NorsaniaTextInputState(text),
        phoneNumber = NorsaniaTextInputState(text),
        birthdate = NorsaniaDateInputState(text),
        cpf = NorsaniaTextInputState(text),
        sex = SegmentedButtonState(options = (0..2).map { SegmentedOptionButtonState(index = it) })
    )

    @Test
    fun memberDataRoundTripKeepsNameAndSex() {
        val member = Member(id = 1, email = "ana@example.com", registeredDate = null, name = "Ana", lastName1 = "Maria Souza", phone = "11987654321", sex = Gender.FEMALE, cpf = "52998224725")
        val filled = mapper.withMember(form, member)
        // FEMALE selects index 0, the first option.
        assertEquals(listOf(true, false, false), filled.sex.options.map { it.selected })

        val request = mapper.toProfile(filled)
        assertEquals("Ana", request.name)
        // lastName1 passes through whole, including its space, and is not split.
        assertEquals("Maria Souza", request.lastName1)
        assertEquals(Gender.FEMALE, request.sex)

        // Index 1 is the man option, so the request's sex becomes MALE.
        val man = SignUpFormReducer().withGender(filled, 1)
        assertEquals(Gender.MALE, mapper.toProfile(man).sex)
    }

    @Test
    fun birthDateLockedWithTheCpf() {
        // hasCPFValidated unset: the CPF is read-only, and the birth date, still shown, with it
        val member = Member(id = 1, email = "ana@example.com", registeredDate = null, name = "Ana", lastName1 = "Souza", phone = "11987654321", sex = Gender.FEMALE, cpf = "52998224725")
        val filled = mapper.withMember(form, member)
        // The CPF is read-only, and the birth date is disabled but still visible.
        assertEquals(listOf(true, false, true), listOf(filled.cpf.readOnly, filled.birthdate.enabled, filled.birthdate.isVisible))
    }

    @Test
    fun onlyCpfAndPhoneConflictsGetTheirOwnDialog() {
        assertEquals("bottonsheet_cpf_exist", mapper.toErrorDialog(ValidationError.NotUniqueCPFError)?.bottomSheetState?.tagName)
        assertEquals("bottonsheet_phone_exist", mapper.toErrorDialog(ValidationError.NotUniquePhoneError)?.bottomSheetState?.tagName)
        // Any other error, such as UnknownError, gives null and no dialog of its own.
        assertNull(mapper.toErrorDialog(ApiError.UnknownError))
    }
}
