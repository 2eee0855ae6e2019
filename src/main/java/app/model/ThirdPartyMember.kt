/*
 * Holds a third-party member's id, email and gender.
 */
package app.model

import app.model.enums.Gender

data class ThirdPartyMember(
    val id: Long,
    val email: String,
    val sex: Gender
)
