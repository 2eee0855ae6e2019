package app.personalinfo.mapper

import member2.MemberInfo
import profile.AddressItemState
import profile.PersonalInfoState
import ui.graphics.UiText

/**
 * Fills the personal info screen from the member and its addresses: the full name and phone, and
 * one row per address; the only address left cannot be deleted.
 */
class PersonalInfoMapper {

    fun mapToState(state: PersonalInfoState, info: MemberInfo): PersonalInfoState {
        val member = info.data
        val fullName = listOf(member.name, member.lastName1, member.lastName2)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        return state.copy(
            personalData = state.personalData.copy(
                fullName = UiText.LiteralText(fullName),
                phone = UiText.LiteralText(member.mobile.ifEmpty { member.phone }),
            ),
            personalAddress = state.personalAddress.copy(
                addresses = info.addresses.map {
                    AddressItemState(
                        id = it.id,
                        title = UiText.LiteralText(it.formatFullAddress()),
                        deleteEnabled = info.addresses.size > 1,
                    )
                }
            ),
        )
    }
}
