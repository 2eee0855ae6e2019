/*
 * Address section state: a resource header title and an initially empty address list.
 */
package profile

import com.norsania.br.R
import ui.graphics.UiText

data class PersonalAddressState(
    val headerName: UiText = UiText.ResourceText(R.string.account_personal_info_address),
    val addresses: List<AddressItemState> = listOf(),
)
