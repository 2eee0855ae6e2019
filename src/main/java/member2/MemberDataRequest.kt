/*
 * Carries profile fields to update. Only birthdate is nullable, and no field has a default.
 */
package member2

import app.model.enums.Gender
import java.time.LocalDate

data class MemberDataRequest(
    val name: String,
    val lastName1: String,
    val phone: String,
    val birthdate: LocalDate?,
    val sex: Gender,
    val cpf: String
)
