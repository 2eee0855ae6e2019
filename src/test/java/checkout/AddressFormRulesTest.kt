/*
 * Runs AddressValidator over an address form that is either fully empty or filled with valid
 * values, and checks which fields end up marked. validateState returns a pair of the updated form
 * state and an overall pass flag, and validateZip returns the same kind of pair for one input.
 * Errors are compared by the string resource each field's supportingText carries.
 */
package checkout

import address.form.AddressFormState
import address.validation.AddressValidator
import app.dropdown.DropDownInputState
import app.dropdown.UIDropDownItem
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import core.validation.CpfValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState

/** The first-time buyer's address step: every empty required field shows its own error. */
class AddressFormRulesTest {

    /**
     * Builds a text input with a placeholder title; only its value matters to the validator here.
     */
    private fun input(value: String = "") = NorsaniaTextInputState(title = UiText.LiteralText("f"), value = value)
    /**
     * The cast fails the test if the field has no resource-based message, so calling this also
     * asserts that an error is shown.
     */
    private fun errorOf(state: NorsaniaTextInputState) = (state.supportingText as UiText.ResourceText).resId

    /**
     * Both variants share the same shape; phone, complement, reference point and addressState stay
     * empty even when filled, so the filled form passing shows validateState does not require
     * them.
     */
    private fun form(filled: Boolean) = AddressFormState(
        addressType = DropDownInputState(
            title = UiText.LiteralText("type"), placeholder = UiText.LiteralText("type"),
            selected = if (filled) UIDropDownItem(key = "1", value = "Casa") else null
        ),
        receiverFullName = input(if (filled) "Ana Souza" else ""),
        receiverCPF = input(if (filled) "529.982.247-25" else ""),
        receiverPhone = input(),
        cep = input(if (filled) "01310-100" else ""),
        streetName = input(if (filled) "Avenida Paulista" else ""),
        streetNumber = input(if (filled) "1000" else ""),
        streetNumberType = SegmentedButtonState(options = listOf(SegmentedOptionButtonState(0, selected = filled))),
        complement = input(),
        referencePoint = input(),
        district = input(if (filled) "Bela Vista" else ""),
        town = input(if (filled) "São Paulo" else ""),
        addressState = input()
    )

    @Test
    fun emptyRequiredFieldsShowTheirErrorsAndAFilledFormPasses() {
        val validator = AddressValidator(CpfValidator())

        // The returned state is a copy carrying the errors; the original form built by form() is
        // not inspected.
        val (empty, emptyOk) = validator.validateState(form(filled = false))
        assertFalse(emptyOk)
        assertEquals(R.string.address_validation_full_name_empty, errorOf(empty.receiverFullName))
        assertEquals(R.string.ftb_step2_validation_cpf_empty, errorOf(empty.receiverCPF))
        assertEquals(R.string.ftb_step2_validation_address_empty, errorOf(empty.streetName))
        assertEquals(R.string.ftb_step2_validation_number_empty, errorOf(empty.streetNumber))
        assertEquals(R.string.ftb_step2_validation_zip_empty, errorOf(empty.cep))
        assertEquals(R.string.ftb_step2_validation_bairro_empty, errorOf(empty.district))
        assertEquals(R.string.ftb_step2_validation_city_empty, errorOf(empty.town))
        // These two are checked through isError instead of a message: the street number type has
        // its only option unselected, and the address type has no selected item.
        assertTrue(empty.streetNumberType.isError)
        assertTrue(empty.addressType.isError)
        // The phone is optional.
        assertFalse(empty.receiverPhone.isError)

        val (_, filledOk) = validator.validateState(form(filled = true))
        assertTrue(filledOk)

        // Four digits is not blank, so the expected message is the incorrect-ZIP one rather than
        // the empty-ZIP one.
        val (badZip, badZipOk) = validator.validateZip(input("1234"))
        assertFalse(badZipOk)
        assertEquals(R.string.ftb_step2_validation_zip_incorrect, errorOf(badZip))
    }
}
