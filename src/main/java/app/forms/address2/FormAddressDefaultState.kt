/*
 * Builds the starting state of the address form once. It is a single FormAddressState whose fields
 * each carry a resource title, usually a leading icon, and a test tag. The value is made when the
 * object is first used, and getDefaultState returns that same instance on each call, so both
 * previews and any other callers share it. Receiver name, CPF, phone and CEP set their icon tint
 * to Color.Unspecified, while the other icons leave tint to the DrawableIcon default. The street
 * number type is a two-option segmented control: the second option sets index 1 and the first
 * takes the option's default index.
 */
package app.forms.address2

import address.form.AddressFormState as FormAddressState
import androidx.compose.ui.graphics.Color
import com.norsania.br.R
import app.dropdown.DropDownInputState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import ui.graphics.Icon
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState
import kotlin.collections.listOf

/**
 * The object is internal, so only this module can reach the default state. Street name, like
 * reference, sets no input type and so also uses the NorsaniaTextInputState default. District,
 * city and state set InputType.Text along with read-only. The address type dropdown sets only a
 * title, a placeholder and a tag, so any options or selection come from DropDownInputState
 * defaults or from later updates. AddressFormState is imported as FormAddressState, so both names
 * refer to the same type.
 */
internal object FormAddressDefaultState {
    /**
     * Address, neighborhood, city and state are read-only, so the user cannot type them. The tag
     * strings name each field for lookup by tag, so changing one breaks any test that finds the
     * field by that tag. The dropdown shows the address type text as both label and value until a
     * type is chosen. Complement uses InputType.Undefined with 10, the only field given a number
     * here. Reference has no type set, so it takes the NorsaniaTextInputState default.
     */
    private val defaultState: FormAddressState =
        FormAddressState(
            addressType = DropDownInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_type),
                placeholder = UiText.ResourceText(resId = R.string.account_edit_address_type),
                tagName = "input_dropdown_menu_address_type"
            ),
            receiverFullName = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_receiver_full_name),
                leadingIcon = Icon.DrawableIcon(
                    drawableRes = R.drawable.smi_avatar_user,
                    tint = Color.Unspecified
                ),
                type = InputType.Text,
                tagName = "input_text_receiver_fullname"
            ),
            receiverCPF = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_receiver_cpf),
                leadingIcon = Icon.DrawableIcon(
                    drawableRes = R.drawable.ic_fingerprint,
                    tint = Color.Unspecified
                ),
                type = InputType.Cpf,
                tagName = "input_text_receiver_cpf"
            ),
            receiverPhone = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_receiver_phone),
                leadingIcon = Icon.DrawableIcon(
                    drawableRes = R.drawable.ic_phone,
                    tint = Color.Unspecified
                ),
                type = InputType.Phone,
                tagName = "input_text_receiver_phone"
            ),
            cep = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_zip),
                type = InputType.Cep,
                leadingIcon = Icon.DrawableIcon(
                    drawableRes = R.drawable.ic_location,
                    tint = Color.Unspecified
                ),
                tagName = "input_text_cep"
            ),
            streetName = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_address),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_address),
                readOnly = true,
                tagName = "input_text_street_name"
            ),
            streetNumber = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_num_km),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_house_number),
                type = InputType.Number,
                tagName = "input_text_street_number"
            ),
            streetNumberType = SegmentedButtonState(
                options = listOf(
                    SegmentedOptionButtonState(label = UiText.ResourceText(resId = R.string.num)),
                    SegmentedOptionButtonState(index = 1, label = UiText.ResourceText(resId = R.string.km))
                )
            ),
            complement = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_complemento_br),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_notes),
                type = InputType.Undefined(10),
                tagName = "input_text_complement"
            ),
            referencePoint = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_details_br),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_reference_point),
                tagName = "input_text_reference"
            ),
            district = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_district_br),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_neighbourhood),
                type = InputType.Text,
                readOnly = true,
                tagName = "input_text_district"
            ),
            town = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_city),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_city),
                type = InputType.Text,
                readOnly = true,
                tagName = "input_text_city"
            ),
            addressState = NorsaniaTextInputState(
                title = UiText.ResourceText(resId = R.string.account_edit_address_state),
                leadingIcon = Icon.DrawableIcon(drawableRes = R.drawable.ic_state),
                type = InputType.Text,
                readOnly = true,
                tagName = "input_text_state"
            )
        )

    /**
     * Returns the stored instance rather than building a fresh one, so two calls give the same
     * object by reference. If FormAddressState has mutable members, a change made through one
     * caller is seen by every other caller. A caller that needs different values should build a
     * changed value from this one.
     */
    fun getDefaultState(): FormAddressState = defaultState
}
