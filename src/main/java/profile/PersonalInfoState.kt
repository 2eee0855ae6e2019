package profile

import app.bottomsheet.message.NorsaniaMessageState
import events.BaseUiEvent

/**
 * The personal info screen: the member's data and addresses, the loading flag, the confirmation
 * shown after an edit and the delete-address bottom sheet.
 */
data class PersonalInfoState(
    val loading: Boolean = false,
    val personalData: PersonalDataState = PersonalDataState(),
    val personalAddress: PersonalAddressState = PersonalAddressState(),
    val confirmEdit: ConfirmEditState = ConfirmEditState(),
    val messageState: NorsaniaMessageState = NorsaniaMessageState(),
) : BaseUiEvent()
