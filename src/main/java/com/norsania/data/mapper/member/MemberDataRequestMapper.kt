/*
 * Turns a member data request into form parameters keyed by member_ field names. It strips the
 * CPF, codes the sex and splits the optional birth date.
 */
package com.norsania.data.mapper.member

import app.model.enums.Gender
import member2.MemberDataRequest

class MemberDataRequestMapper {

    fun toFormParams(from: MemberDataRequest): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["member_name"] = from.name
        params["member_lastname_1"] = from.lastName1
        params["member_phone1"] = from.phone
        // For example, 123.456.789-09 becomes 12345678909.
        params["member_cpf"] = from.cpf.stripCpfPunctuation()
        params["member_sex"] = sexToCode(from.sex)
        // Day, month (1 to 12) and year are each sent only when birthdate is set, so a null date
        // leaves out all three keys.
        from.birthdate?.let {
            params["member_birthday"] = it.dayOfMonth.toString()
        }
        from.birthdate?.let {
            params["member_birthmonth"] = it.monthValue.toString()
        }
        from.birthdate?.let {
            params["member_birthyear"] = it.year.toString()
        }
        return params
    }

    private fun sexToCode(gender: Gender): String = when (gender) {
        Gender.MALE -> "m"
        Gender.FEMALE -> "f"
        Gender.UNKNOWN -> "na"
    }

    private fun String.stripCpfPunctuation(): String =
        // drops the dots and dashes of a formatted CPF
        replace(".", "").replace("-", "")
}
