/*
 * Checks ValidationHelper's email, CPF, phone and mobile checks and its md5Hex digest. Each check
 * gets at least one passing and one failing input.
 */
package app.ui3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The input rules sign-in, register and forgot password rest on. */
@RunWith(RobolectricTestRunner::class)
class LoginInputRulesTest {

    @Test
    fun emailNeedsUserAndDomain() {
        assertTrue(ValidationHelper.isValidEmail("ana@norsania.com.br"))
        assertFalse(ValidationHelper.isValidEmail(""))
        assertFalse(ValidationHelper.isValidEmail("ana@"))
        // Without an @ there is no user or domain, so the address fails.
        assertFalse(ValidationHelper.isValidEmail("ana.norsania.com"))
    }

    @Test
    fun cpfFormatWithOrWithoutPunctuation() {
        assertTrue(ValidationHelper.isValidCpf("123.456.789-09"))
        assertTrue(ValidationHelper.isValidCpf("12345678909"))
        // Ten digits fail, and so does a dot in place of the hyphen.
        assertFalse(ValidationHelper.isValidCpf("1234567890"))
        assertFalse(ValidationHelper.isValidCpf("123.456.789.09"))
    }

    @Test
    fun phoneAndMobilePhone() {
        assertTrue(ValidationHelper.isValidPhone("1133334444"))
        // Eight-digit and ten-digit numbers pass, while a hyphen makes the number fail.
        assertTrue(ValidationHelper.isValidPhone("33334444"))
        assertFalse(ValidationHelper.isValidPhone("333-4444"))
        assertTrue(ValidationHelper.isValidMobilePhone("11987654321"))
        // This number differs from the passing one only in its third digit, 8 instead of 9.
        assertFalse(ValidationHelper.isValidMobilePhone("11887654321"))
        assertFalse(ValidationHelper.isValidMobilePhone(""))
    }

    @Test
    fun passwordIsSentAsLowercaseMd5Hex() {
        // The digest must match this fixed 32-character lowercase hex string exactly.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", ValidationHelper.md5Hex("123456"))
    }
}
