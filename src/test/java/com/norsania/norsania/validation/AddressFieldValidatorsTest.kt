/*
 * Checks the address field validators through errorOf, which turns a failure into its error type
 * and parameters, with null meaning the value is valid. The CEP must be present before its length
 * is checked, and city and street number each have their own length bound.
 * StartValueValidationRule looks only at the first character.
 */
package com.norsania.norsania.validation

import androidx.test.core.app.ApplicationProvider
import com.norsania.norsania.marketplace.view.checkout.InputErrorType
import com.norsania.norsania.rules.validation.Params
import com.norsania.norsania.ui.common.ResourcesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressFieldValidatorsTest {

    private val resources = ResourcesProvider(ApplicationProvider.getApplicationContext())

    /**
     * validate returns null for a valid value, so errorOf does too; Params compare by equality,
     * e.g. NumericParam(8).
     */
    private fun errorOf(validator: FieldValidator, value: String): Pair<Int, Params>? =
        validator.validate(value)?.let { it.reason.errorType to it.params }

    @Test
    fun cepMustBeExactlyEightCharactersAndIsMandatoryFirst() {
        val cep = BrazilZipCodeValidator(resources)
        assertNull(cep.validate("01310100"))
        assertEquals(InputErrorType.ERROR_MANDATORY to Params.NoParams, errorOf(cep, "   "))
        assertEquals(InputErrorType.ERROR_LENGTH_SHORT to Params.NumericParam(8), errorOf(cep, "0131010"))
        // With the hyphen the value has nine characters, one over the eight allowed, so it fails
        // as too long rather than as a format error.
        assertEquals(InputErrorType.ERROR_LENGTH_LONG to Params.NumericParam(8), errorOf(cep, "01310-100"))
    }

    @Test
    fun cityAndStreetNumberUseTheirOwnLengthLimits() {
        assertEquals(InputErrorType.ERROR_LENGTH_SHORT to Params.NumericParam(2), errorOf(CityValidator(resources), "A"))
        assertNull(CityValidator(resources).validate("Rio"))
        assertNull(StreetNumberValidator(resources).validate("1"))
        assertEquals(InputErrorType.ERROR_LENGTH_LONG to Params.NumericParam(10),
            errorOf(StreetNumberValidator(resources), "12345678901"))
    }

    @Test
    fun startValueRuleChecksTheFirstCharacterOnly() {
        val rule = StartValueValidationRule(arrayOf('1', '9'))
        assertEquals(true, rule.validate("9abc"))
        assertEquals(false, rule.validate("a9"))
        // Empty input has no first character, so it fails.
        assertEquals(false, rule.validate(""))
        assertEquals(InputErrorType.ERROR_FORMAT, rule.reason("a9").reason.errorType)
    }
}
