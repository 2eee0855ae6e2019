/*
 * Checks WalletReturnValidator. Each validate call returns a result carrying the input and either
 * an error string resource or null. allValid combines any number of those results into one answer
 * for the form.
 */
package app.wallet

import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The return-money bank form: an invalid field carries its own error, a valid one none. */
class WalletReturnValidatorTest {

    private val validator = WalletReturnValidator()

    @Test
    fun invalidFieldsShowTheirErrorAndBlockTheForm() {
        val bank = validator.validateBankNumber("12")
        val agency = validator.validateAgencyNumber("1234")
        val account = validator.validateAccountNumber("123")
        val name = validator.validateName("")

        assertEquals(R.string.wallet_return_money_bank_validation_error, bank.errorText)
        // The rejected input is still kept as the result's value.
        assertEquals("12", bank.value)
        assertNull(agency.errorText)
        assertEquals(R.string.wallet_return_money_account_validation_error, account.errorText)
        assertEquals(R.string.wallet_return_money_name_validation_error, name.errorText)
        assertFalse(validator.allValid(bank, agency, account, name))
        // Four results with three errors fail together. Two results that both pass succeed, and
        // "12345" passes where "123" did not.
        assertTrue(validator.allValid(agency, validator.validateAccountNumber("12345")))
    }
}
