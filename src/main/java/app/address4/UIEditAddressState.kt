package app.address4

import address.form.AddressFormState
import addressdefaults.defaultAddressFormState
import androidx.annotation.StringRes
import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/** The popup that asks before a selected address that is not validated is kept. */
data class NotValidatedAddressPopupState(val visible: Boolean = false)

/**
 * The address edit screen (MemberAddressFormViewModel): the form, the toolbar title (the new-address
 * title until an address id is given), the confirm button (enabled while the form is valid), the
 * not-validated-address popup and loading.
 */
data class UIEditAddressState(
    val formState: AddressFormState = defaultAddressFormState(),
    @StringRes val title: Int = R.string.account_new_address_actionbar_title,
    val confirmButton: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.account_edit_address_save),
        tagName = "button_save_address",
        enabled = false,
    ),
    val notValidatedAddressPopup: NotValidatedAddressPopupState = NotValidatedAddressPopupState(),
    override val isLoading: Boolean = false,
) : BaseUiEvent()
