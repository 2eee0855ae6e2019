/*
 * Checks that RegisterValidator.validate takes a RegisterState and returns a pair: the state with
 * each cell's error set, and whether the form passed. Each test builds the state with form and
 * reads the errors back through InputCell.getError.
 */
package app.register.validation

import app.register.ui.InputCell
import app.register.ui.RegisterState
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The register form's field rules. */
@RunWith(RobolectricTestRunner::class)
class RegisterValidatorTest {

    private val validator = RegisterValidator()

    /**
     * A null phone leaves the state's phone cell null, as for a form without the phone field. Any
     * other value is wrapped in its own cell.
     */
    private fun form(email: String, password: String, phone: String? = null) =
        RegisterState(email = InputCell(email), password = InputCell(password), phone = phone?.let { InputCell(it) })

    @Test
    fun emailAndPasswordAreRequiredAndTheEmailMustBeValid() {
        // The password is a single space, and it is refused the same way as the empty email, so
        // blank input counts as unfilled.
        val (empty, emptyOk) = validator.validate(form("", " "))
        assertFalse(emptyOk)
        assertEquals(R.string.fillAllFields, empty.email.getError())
        assertEquals(R.string.fillAllFields, empty.password.getError())

        // The email has a user but no domain, so it gets the invalid-address error instead of the
        // required-field one. The filled password gets no error.
        val (invalid, invalidOk) = validator.validate(form("ana@", "segredo"))
        assertFalse(invalidOk)
        assertEquals(R.string.register_email_invalid, invalid.email.getError())
        assertNull(invalid.password.getError())

        val (valid, ok) = validator.validate(form("ana@norsania.com.br", "segredo"))
        assertTrue(ok)
        assertNull(valid.email.getError())
        // A form that had no phone still has no phone cell after validation.
        assertNull(valid.phone)
    }

    @Test
    fun aShownPhoneMustBeAMobileNumber() {
        // The ten-digit number is refused as a phone here, while the eleven-digit one below
        // passes.
        val (landline, landlineOk) = validator.validate(form("ana@norsania.com.br", "segredo", "1133334444"))
        assertFalse(landlineOk)
        assertEquals(R.string.register_phone_invalid, landline.phone?.getError())
        assertTrue(validator.validate(form("ana@norsania.com.br", "segredo", "11987654321")).second)
    }
}
