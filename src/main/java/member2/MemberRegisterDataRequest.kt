/*
 * Holds sign-up input. Every field has a default, and phone alone may be null.
 */
package member2

import app.model.enums.Gender

data class MemberRegisterDataRequest(
    val email: String = "",
    val password: String = "",
    val phone: String? = null,
    val sex: Gender = Gender.UNKNOWN,
    val godFatherChecked: Boolean = false,
    val godFatherCode: String = "",
    val conditionsChecked: Boolean = false
)
