package com.norsania.norsania.domain.myaccount.personal.address.model

import com.norsania.norsania.model.domain.PersonalDataOption

class AddressInfoTypes(
    val streetNumberTypes: List<PersonalDataOption>,
    val streetTypes: List<PersonalDataOption>,
    val addressTypes: List<PersonalDataOption>
) {

    // A numeric value is a 1-based position in streetTypes; anything else is matched against the option id.
    fun getStreetTypeDescriptionByPosition(positionStr: String): String {
        return try {
            val position = positionStr.toInt()
            // Position 0, negative or past the end gives an empty string through getOrNull rather
            // than throwing; e.g. "3" yields streetTypes[2].value.
            return streetTypes.getOrNull(position - 1)?.value ?: ""
        } catch (e: NumberFormatException) {
            // A blank input never matches, even if some option has a blank id.
            return streetTypes.find { it.id == positionStr }?.takeIf {
                positionStr.isNotBlank()
            }?.value ?: ""
        }
    }


}
