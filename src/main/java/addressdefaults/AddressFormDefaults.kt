package addressdefaults

import address.form.AddressFormState
import androidx.compose.ui.graphics.Color
import app.dropdown.DropDownInputState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import ui.graphics.Icon
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState

/**
 * The address form before anything is typed: each field's label, icon, input type and test tag as
 * app/forms/address2/FormAddressDefaultState gives them; street, district, city and state are
 * read-only (the CEP lookup fills them).
 */
fun defaultAddressFormState(): AddressFormState = AddressFormState(
    addressType = DropDownInputState(
        title = text(R.string.account_edit_address_type),
        placeholder = text(R.string.account_edit_address_type),
        tagName = "input_dropdown_menu_address_type",
    ),
    receiverFullName = input(R.string.account_edit_address_receiver_full_name, R.drawable.smi_avatar_user, "input_text_receiver_fullname"),
    receiverCPF = input(R.string.account_edit_address_receiver_cpf, R.drawable.ic_fingerprint, "input_text_receiver_cpf", InputType.Cpf),
    receiverPhone = input(R.string.account_edit_address_receiver_phone, R.drawable.ic_phone, "input_text_receiver_phone", InputType.Phone),
    cep = input(R.string.account_edit_address_zip, R.drawable.ic_location, "input_text_cep", InputType.Cep),
    streetName = input(R.string.account_edit_address_address, R.drawable.ic_address, "input_text_street_name", readOnly = true),
    streetNumber = input(R.string.account_edit_address_num_km, R.drawable.ic_house_number, "input_text_street_number", InputType.Number),
    streetNumberType = SegmentedButtonState(
        options = listOf(
            SegmentedOptionButtonState(index = 0, label = text(R.string.num)),
            SegmentedOptionButtonState(index = 1, label = text(R.string.km)),
        )
    ),
    complement = input(R.string.account_edit_address_complemento_br, R.drawable.ic_notes, "input_text_complement", InputType.Undefined(10)),
    referencePoint = input(R.string.account_edit_address_details_br, R.drawable.ic_reference_point, "input_text_reference"),
    district = input(R.string.account_edit_address_district_br, R.drawable.ic_neighbourhood, "input_text_district", readOnly = true),
    town = input(R.string.account_edit_address_city, R.drawable.ic_city, "input_text_city", readOnly = true),
    addressState = input(R.string.account_edit_address_state, R.drawable.ic_state, "input_text_state", readOnly = true),
)

private fun text(id: Int): UiText = UiText.ResourceText(id)

private fun input(
    title: Int,
    icon: Int,
    tagName: String,
    type: InputType = InputType.Text,
    readOnly: Boolean = false,
) = NorsaniaTextInputState(
    title = text(title),
    leadingIcon = Icon.DrawableIcon(tint = Color.Unspecified, drawableRes = icon),
    type = type,
    readOnly = readOnly,
    tagName = tagName,
)
