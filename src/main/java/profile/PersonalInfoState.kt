package profile

import app.bottomsheet.message.NorsaniaMessageState
import app.buttons.AppButtonState
import bottomsheet.AppBottomSheetState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/**
 * The personal info screen: the member's data and addresses, the loading flag, the confirmation
 * shown after an edit, the delete-address bottom sheet and the add-address button.
 */
data class PersonalInfoState(
    val loading: Boolean = false,
    val personalData: PersonalDataState = PersonalDataState(),
    val personalAddress: PersonalAddressState = PersonalAddressState(),
    val confirmEdit: ConfirmEditState = ConfirmEditState(),
    // The delete-address sheet: its button closes it, the secondary one deletes (PersonalInfoScreen).
    val messageState: NorsaniaMessageState = NorsaniaMessageState(
        message = UiText.ResourceText(R.string.myaddresses_deleteaddress_text),
        bottomSheetState = AppBottomSheetState(
            button = AppButtonState(title = UiText.ResourceText(R.string.cancel)),
            secondaryButton = AppButtonState(title = UiText.ResourceText(R.string.delete)),
        ),
    ),
    val buttonState: AppButtonState = AppButtonState(title = UiText.ResourceText(R.string.addresses_add_address)),
) : BaseUiEvent()
