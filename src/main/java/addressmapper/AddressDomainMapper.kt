package addressmapper

import address.MemberAddress
import app.buttons.AppButtonState
import app.buttons.ButtonOptions
import com.norsania.br.R
import app.dalvoza.ui.DalvoZaWarningState
import ui.graphics.UiText
import ui.shipping.ShippingAddressState

/**
 * Builds the checkout's shipping address UI (app.checkout.address.AddressSelectionViewModel): the
 * address line of the shipping section, and the secure-address (DalvoZa) warning sheet for it.
 */
class AddressDomainMapper {

    /** No address yet gives the section's empty state. */
    fun toShippingAddressState(address: MemberAddress?): ShippingAddressState =
        if (address == null) ShippingAddressState()
        else ShippingAddressState(fullAddress = UiText.LiteralText(address.formatFullAddress()))

    /** The warning sheet shown open, asking the member to confirm this address (its button) or see the others (the second). */
    fun toCheckoutState(address: MemberAddress): DalvoZaWarningState {
        val state = DalvoZaWarningState(address = UiText.LiteralText(address.formatFullAddress()))
        return state.copy(bottomSheetState = state.bottomSheetState.copy(
            visible = true,
            title = UiText.ResourceText(R.string.secure_address_validate_address_title),
            button = AppButtonState(title = UiText.ResourceText(R.string.accept), tagName = "button_confirm_address"),
            secondaryButton = AppButtonState(title = UiText.ResourceText(R.string.addresses_actionbar_title), type = ButtonOptions.Default, tagName = "button_view_addresses"),
        ))
    }
}
