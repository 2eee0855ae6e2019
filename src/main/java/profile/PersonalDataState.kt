/*
 * Main personal data section state: resource header, with name and phone empty by default.
 */
package profile

import com.norsania.br.R
import ui.graphics.UiText

data class PersonalDataState(
    val headerName: UiText = UiText.ResourceText(R.string.account_personal_info_main_data, *emptyArray<Any>()),
    val fullName: UiText = UiText.LiteralText(""),
    val phone: UiText = UiText.LiteralText(""),
)
